// Stand-in for the runtime's service exception base and its error metadata: the parts this
// client calls, written for this project (the real runtime can't be had here).
package aws.smithy.kotlin.runtime

/**
 * Base of every error a service replies with. Its metadata carries what the protocol layer read
 * from the error reply.
 */
open class ServiceException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    /**
     * Which side the service blames for the error.
     */
    enum class ErrorType { Client, Server }

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

/**
 * Attributes of a service error, by key.
 */
class ServiceErrorMetadata {
    val attributes: MutableMap<String, Any> = mutableMapOf()

    companion object {
        const val ErrorType = "ErrorType"
        const val ErrorCode = "ErrorCode"
        const val ErrorMessage = "ErrorMessage"
        const val RequestId = "RequestId"
        const val ProtocolResponse = "ProtocolResponse"
    }
}

package aws.sdk.kotlin.services.auditmanager.model

/**
 * The service hit an internal error while handling the request.
 */
class InternalServerException private constructor(builder: Builder) : AuditManagerException() {
    /**
     * Overrides the inherited message with the builder's value, so the message may be null.
     */
    override val message: String? = builder.message

    /**
     * Runs after the superclass constructor and after message is set; it tags every instance with
     * the Server error type, whatever the message.
     */
    init {
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Server
    }

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.InternalServerException = aws.sdk.kotlin.services.auditmanager.model.InternalServerException.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InternalServerException(")
        // message may be null here, printing InternalServerException(message=null).
        append("message=$message)")
    }

    class Builder() {
        var message: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.InternalServerException = aws.sdk.kotlin.services.auditmanager.model.InternalServerException(this)
    }
}

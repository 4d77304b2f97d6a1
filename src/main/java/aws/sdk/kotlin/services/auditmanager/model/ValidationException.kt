/*
 * Models the service's validation error as an AuditManagerException whose message comes from a
 * Builder. The companion invoke fills the Builder, and build creates the exception; during
 * construction the init block marks its error metadata as a client-side error.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The request has failed validation.
 */
class ValidationException private constructor(builder: Builder) : AuditManagerException() {
    /**
     * Overrides the inherited message with the builder's value, so the message may be null.
     */
    override val message: String? = builder.message

    init {
        // Marks the error as the client's fault in the inherited metadata. This runs on every
        // construction, because each instance passes through this init.
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ValidationException = aws.sdk.kotlin.services.auditmanager.model.ValidationException.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ValidationException(")
        append("message=$message)")
    }

    class Builder() {
        var message: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ValidationException = aws.sdk.kotlin.services.auditmanager.model.ValidationException(this)
    }
}

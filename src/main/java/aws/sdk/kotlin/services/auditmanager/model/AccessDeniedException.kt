package aws.sdk.kotlin.services.auditmanager.model

/**
 * The caller has no access to perform the requested action.
 */
class AccessDeniedException private constructor(builder: Builder) : AuditManagerException() {
    /**
     * Overrides the inherited message with the builder's value, so the message may be null.
     */
    override val message: String? = builder.message

    init {
        // Runs on every construction, the builder path included, so each instance is tagged as a
        // client error in its error metadata.
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    companion object {
        /**
         * The constructor is private, so instances come from this block form. The message stays
         * null unless the block sets it.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AccessDeniedException = aws.sdk.kotlin.services.auditmanager.model.AccessDeniedException.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AccessDeniedException(")
        // A null message prints as "message=null".
        append("message=$message)")
    }

    class Builder() {
        var message: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AccessDeniedException = aws.sdk.kotlin.services.auditmanager.model.AccessDeniedException(this)
    }
}

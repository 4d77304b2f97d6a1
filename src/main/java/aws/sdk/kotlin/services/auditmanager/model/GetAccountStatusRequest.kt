/*
 * GetAccountStatus's input has no fields, so this type is an empty value; invoke runs the caller's
 * block on an empty Builder and build wraps it.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of GetAccountStatus.
 */
class GetAccountStatusRequest private constructor(builder: Builder) {
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetAccountStatusRequest = aws.sdk.kotlin.services.auditmanager.model.GetAccountStatusRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAccountStatusRequest()")
    }

    class Builder() {
        /**
         * Internal, so outside the module new requests come only from invoke.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetAccountStatusRequest = aws.sdk.kotlin.services.auditmanager.model.GetAccountStatusRequest(this)
    }
}

/*
 * DeregisterAccount's input carries no fields, so every instance prints as
 * DeregisterAccountRequest() and differs from another only by identity, since the class keeps the
 * default equals.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of DeregisterAccount.
 */
class DeregisterAccountRequest private constructor(builder: Builder) {
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.DeregisterAccountRequest = aws.sdk.kotlin.services.auditmanager.model.DeregisterAccountRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeregisterAccountRequest()")
    }

    class Builder() {
        /**
         * Internal, so code outside the module gets instances only through invoke.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.DeregisterAccountRequest = aws.sdk.kotlin.services.auditmanager.model.DeregisterAccountRequest(this)
    }
}

/*
 * Represents the RegisterAccount input, which has no fields, so every instance has the same
 * content. It still follows the Builder pattern: invoke runs the block on an empty Builder, and
 * build returns a new instance on each call.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of RegisterAccount.
 */
class RegisterAccountRequest private constructor(builder: Builder) {
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.RegisterAccountRequest = aws.sdk.kotlin.services.auditmanager.model.RegisterAccountRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RegisterAccountRequest()")
    }

    class Builder() {
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.RegisterAccountRequest = aws.sdk.kotlin.services.auditmanager.model.RegisterAccountRequest(this)
    }
}

/*
 * Represents the output of UntagResource, which has no fields. It is still made through the
 * companion invoke and Builder, and toString always prints the fixed text UntagResourceResponse().
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of UntagResource.
 */
class UntagResourceResponse private constructor(builder: Builder) {
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.UntagResourceResponse = aws.sdk.kotlin.services.auditmanager.model.UntagResourceResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UntagResourceResponse()")
    }

    class Builder() {
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.UntagResourceResponse = aws.sdk.kotlin.services.auditmanager.model.UntagResourceResponse(this)
    }
}

/*
 * Carries the single input of ListTagsForResource, the resource ARN, as an immutable object. The
 * only way to create one is the companion invoke, which fills a Builder and builds it; the ARN
 * stays null if the block never sets it.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of ListTagsForResource.
 */
class ListTagsForResourceRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the resource.
     */
    val resourceArn: String? = builder.resourceArn

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListTagsForResourceRequest = aws.sdk.kotlin.services.auditmanager.model.ListTagsForResourceRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTagsForResourceRequest(")
        // With no ARN set this prints "resourceArn=null".
        append("resourceArn=$resourceArn)")
    }

    class Builder() {
        var resourceArn: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListTagsForResourceRequest = aws.sdk.kotlin.services.auditmanager.model.ListTagsForResourceRequest(this)
    }
}

/*
 * Carries the input of UntagResource: the resource ARN and the list of tag keys to remove. Both
 * are optional at this level. They are set in a Builder through the companion invoke and fixed by
 * build. Nothing here checks that the list is non-empty or free of duplicates.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of UntagResource.
 */
class UntagResourceRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the resource.
     */
    val resourceArn: String? = builder.resourceArn

    /**
     * The keys of the tags to remove.
     */
    val tagKeys: List<String>? = builder.tagKeys

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.UntagResourceRequest = aws.sdk.kotlin.services.auditmanager.model.UntagResourceRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UntagResourceRequest(")
        append("resourceArn=$resourceArn,")
        // Two keys print as, for example, "tagKeys=[a, b]".
        append("tagKeys=$tagKeys)")
    }

    class Builder() {
        var resourceArn: String? = null
        var tagKeys: List<String>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.UntagResourceRequest = aws.sdk.kotlin.services.auditmanager.model.UntagResourceRequest(this)
    }
}

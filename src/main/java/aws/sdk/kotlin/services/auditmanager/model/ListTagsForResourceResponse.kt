/*
 * Wraps the tag map returned by ListTagsForResource in an immutable object made through the
 * companion invoke and Builder. The property holds the same map the Builder held when build ran,
 * and it is null when the block sets no tags.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of ListTagsForResource.
 */
class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * The tags on the resource.
     */
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListTagsForResourceResponse = aws.sdk.kotlin.services.auditmanager.model.ListTagsForResourceResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTagsForResourceResponse(")
        // An empty map prints as "tags={}", while an unset one prints "tags=null".
        append("tags=$tags)")
    }

    class Builder() {
        var tags: Map<String, String>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListTagsForResourceResponse = aws.sdk.kotlin.services.auditmanager.model.ListTagsForResourceResponse(this)
    }
}

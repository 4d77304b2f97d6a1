/*
 * Returns one page of per-control insight items for a control domain and the token for the next
 * page, as read-only values taken once from a Builder in the private constructor. The class
 * overrides neither equals nor hashCode, so comparisons are by identity, and toString lists every
 * field, including nulls.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of ListControlInsightsByControlDomain.
 */
class ListControlInsightsByControlDomainResponse private constructor(builder: Builder) {
    /**
     * The insights of each control.
     */
    val controlInsightsMetadata: List<ControlInsightsMetadataItem>? = builder.controlInsightsMetadata

    /**
     * The token of the next page of results, or null on the last page.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListControlInsightsByControlDomainResponse = aws.sdk.kotlin.services.auditmanager.model.ListControlInsightsByControlDomainResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListControlInsightsByControlDomainResponse(")
        append("controlInsightsMetadata=$controlInsightsMetadata,")
        // For a page of two items with no further pages, the string ends with the list's two
        // elements followed by ",nextToken=null)".
        append("nextToken=$nextToken)")
    }

    class Builder() {
        var controlInsightsMetadata: List<ControlInsightsMetadataItem>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListControlInsightsByControlDomainResponse = aws.sdk.kotlin.services.auditmanager.model.ListControlInsightsByControlDomainResponse(this)
    }
}

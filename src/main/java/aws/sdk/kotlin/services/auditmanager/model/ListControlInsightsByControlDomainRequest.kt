package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of ListControlInsightsByControlDomain.
 */
class ListControlInsightsByControlDomainRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the control domain.
     */
    val controlDomainId: String? = builder.controlDomainId

    /**
     * The most results to return in one page.
     */
    val maxResults: Int? = builder.maxResults

    /**
     * The token of the page to return, from the previous page's reply.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        /**
         * Each call uses a new Builder, so nothing carries over between calls.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListControlInsightsByControlDomainRequest = aws.sdk.kotlin.services.auditmanager.model.ListControlInsightsByControlDomainRequest.Builder().apply(block).build()
    }

    /**
     * Prints e.g.
     * ListControlInsightsByControlDomainRequest(controlDomainId=d1,maxResults=50,nextToken=null)
     * when no token is set.
     */
    override fun toString(): String = buildString {
        append("ListControlInsightsByControlDomainRequest(")
        append("controlDomainId=$controlDomainId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    class Builder() {
        /**
         * build() does not require the control domain identifier; it may stay null.
         */
        var controlDomainId: String? = null
        /**
         * Null means unset; 0 or negative values pass build() unchanged.
         */
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListControlInsightsByControlDomainRequest = aws.sdk.kotlin.services.auditmanager.model.ListControlInsightsByControlDomainRequest(this)
    }
}

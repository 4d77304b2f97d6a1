package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of ListAssessmentFrameworkShareRequests.
 */
class ListAssessmentFrameworkShareRequestsRequest private constructor(builder: Builder) {
    /**
     * The most results to return in one page.
     */
    val maxResults: Int? = builder.maxResults

    /**
     * The token of the page to return, from the previous page's reply.
     */
    val nextToken: String? = builder.nextToken

    /**
     * Whether to list the share requests sent or received.
     */
    val requestType: ShareRequestType? = builder.requestType

    companion object {
        /**
         * Every call builds a new request from a fresh Builder; setting requestType in the block
         * is the only way to choose sent or received.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworkShareRequestsRequest = aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworkShareRequestsRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAssessmentFrameworkShareRequestsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("requestType=$requestType)")
    }

    class Builder() {
        /**
         * No range check: 0 or negative values pass build() unchanged.
         */
        var maxResults: Int? = null
        var nextToken: String? = null
        /**
         * Left null unless the block sets it.
         */
        var requestType: ShareRequestType? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworkShareRequestsRequest = aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworkShareRequestsRequest(this)
    }
}

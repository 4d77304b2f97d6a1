package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of ListControlDomainInsightsByAssessment.
 */
class ListControlDomainInsightsByAssessmentRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The most results to return in one page.
     */
    val maxResults: Int? = builder.maxResults

    /**
     * The token of the page to return, from the previous page's reply.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsByAssessmentRequest = aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsByAssessmentRequest.Builder().apply(block).build()
    }

    /**
     * The last append closes the parenthesis; a field added after it needs the comma and ")"
     * moved.
     */
    override fun toString(): String = buildString {
        append("ListControlDomainInsightsByAssessmentRequest(")
        append("assessmentId=$assessmentId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    class Builder() {
        /**
         * build() does not require the assessment identifier; it may stay null.
         */
        var assessmentId: String? = null
        /**
         * Null means unset; values such as 0 or negative pass through build() unchanged.
         */
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsByAssessmentRequest = aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsByAssessmentRequest(this)
    }
}

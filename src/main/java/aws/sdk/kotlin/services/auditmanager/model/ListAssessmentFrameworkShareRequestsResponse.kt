/*
 * Returns one page of framework share requests together with the token for the next page, as
 * read-only properties taken from a Builder in the private constructor. The constructor is private
 * and build is internal, so outside code can build one only through the companion invoke;
 * @PublishedApi still lets public inline code in other modules call build.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of ListAssessmentFrameworkShareRequests.
 */
class ListAssessmentFrameworkShareRequestsResponse private constructor(builder: Builder) {
    /**
     * The share requests.
     */
    val assessmentFrameworkShareRequests: List<AssessmentFrameworkShareRequest>? = builder.assessmentFrameworkShareRequests

    /**
     * The token of the next page of results, or null on the last page.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworkShareRequestsResponse = aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworkShareRequestsResponse.Builder().apply(block).build()
    }

    /**
     * Each share request prints through its own toString, so a long page gives a long string.
     */
    override fun toString(): String = buildString {
        append("ListAssessmentFrameworkShareRequestsResponse(")
        append("assessmentFrameworkShareRequests=$assessmentFrameworkShareRequests,")
        append("nextToken=$nextToken)")
    }

    class Builder() {
        var assessmentFrameworkShareRequests: List<AssessmentFrameworkShareRequest>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworkShareRequestsResponse = aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworkShareRequestsResponse(this)
    }
}

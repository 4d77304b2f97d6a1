package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of GetEvidenceFoldersByAssessmentControl.
 */
class GetEvidenceFoldersByAssessmentControlRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The unique identifier for the control.
     */
    val controlId: String? = builder.controlId

    /**
     * The unique identifier for the control set.
     */
    val controlSetId: String? = builder.controlSetId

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
         * The block is the only place to set fields, as the properties are read-only once built.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentControlRequest = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentControlRequest.Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order, comma-separated with no spaces, e.g.
     * GetEvidenceFoldersByAssessmentControlRequest(assessmentId=a1,controlId=c1,controlSetId=s1,maxResults=10,nextToken=null).
     */
    override fun toString(): String = buildString {
        append("GetEvidenceFoldersByAssessmentControlRequest(")
        append("assessmentId=$assessmentId,")
        append("controlId=$controlId,")
        append("controlSetId=$controlSetId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    class Builder() {
        var assessmentId: String? = null
        var controlId: String? = null
        var controlSetId: String? = null
        /**
         * Null means unset; no range is enforced here, so zero or negative values pass through
         * build() unchanged.
         */
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentControlRequest = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentControlRequest(this)
    }
}

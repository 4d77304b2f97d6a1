/*
 * Names the assessment and report whose download address GetAssessmentReportUrl returns; invoke
 * fills a Builder with the caller's block, and build passes it to the private constructor, which
 * reads both identifiers once.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of GetAssessmentReportUrl.
 */
class GetAssessmentReportUrlRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The unique identifier for the report.
     */
    val assessmentReportId: String? = builder.assessmentReportId

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentReportUrlRequest = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentReportUrlRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAssessmentReportUrlRequest(")
        append("assessmentId=$assessmentId,")
        append("assessmentReportId=$assessmentReportId)")
    }

    class Builder() {
        /**
         * Both identifiers default to null and are independent; setting only assessmentId to a1
         * leaves the other null, as in
         * GetAssessmentReportUrlRequest(assessmentId=a1,assessmentReportId=null).
         */
        var assessmentId: String? = null
        var assessmentReportId: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentReportUrlRequest = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentReportUrlRequest(this)
    }
}

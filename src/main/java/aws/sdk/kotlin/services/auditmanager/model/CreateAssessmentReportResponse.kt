/*
 * Wraps the created report's metadata as a single nullable AssessmentReportMetadata value. A
 * response is built through invoke and a Builder and does not change afterwards.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of CreateAssessmentReport.
 */
class CreateAssessmentReportResponse private constructor(builder: Builder) {
    /**
     * The report that was created.
     */
    val assessmentReport: AssessmentReportMetadata? = builder.assessmentReport

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportResponse = aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateAssessmentReportResponse(")
        // The nested metadata prints through its own toString. When it is unset, the text reads
        // CreateAssessmentReportResponse(assessmentReport=null).
        append("assessmentReport=$assessmentReport)")
    }

    class Builder() {
        var assessmentReport: AssessmentReportMetadata? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportResponse = aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportResponse(this)
    }
}

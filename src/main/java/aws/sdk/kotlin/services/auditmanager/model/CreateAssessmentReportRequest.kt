/*
 * Collects the arguments for creating a report: the assessment id plus the report's name and
 * description. Values are set on a Builder inside invoke and read once by the private constructor.
 * None is required, and no length or format check is made.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of CreateAssessmentReport.
 */
class CreateAssessmentReportRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The description of the report.
     */
    val description: String? = builder.description

    /**
     * The name of the report.
     */
    val name: String? = builder.name

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportRequest = aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateAssessmentReportRequest(")
        append("assessmentId=$assessmentId,")
        append("description=$description,")
        // Prints all three values unquoted, as
        // CreateAssessmentReportRequest(assessmentId=a1,description=null,name=r1).
        append("name=$name)")
    }

    class Builder() {
        var assessmentId: String? = null
        var description: String? = null
        /**
         * Every Builder field starts null, and assignments in the invoke block replace these
         * defaults.
         */
        var name: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportRequest = aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportRequest(this)
    }
}

/*
 * Stands for DeleteAssessmentReport's output, which carries no fields; invoke still runs the
 * caller's block on an empty Builder before build creates the instance.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of DeleteAssessmentReport.
 */
class DeleteAssessmentReportResponse private constructor(builder: Builder) {
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.DeleteAssessmentReportResponse = aws.sdk.kotlin.services.auditmanager.model.DeleteAssessmentReportResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        // With no fields, every instance prints the same fixed text with empty parentheses.
        append("DeleteAssessmentReportResponse()")
    }

    class Builder() {
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.DeleteAssessmentReportResponse = aws.sdk.kotlin.services.auditmanager.model.DeleteAssessmentReportResponse(this)
    }
}

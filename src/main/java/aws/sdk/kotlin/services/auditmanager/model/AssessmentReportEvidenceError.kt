/*
 * Holds one evidence error as three nullable strings. The only way to build it is the companion's
 * invoke, which runs the caller's block on a new Builder and then calls build.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * An error met while evidence was added to an assessment report.
 */
class AssessmentReportEvidenceError private constructor(builder: Builder) {
    /**
     * The error code.
     */
    val errorCode: String? = builder.errorCode

    /**
     * The error message.
     */
    val errorMessage: String? = builder.errorMessage

    /**
     * The identifier for the evidence.
     */
    val evidenceId: String? = builder.evidenceId

    companion object {
        /**
         * Any field the block doesn't set stays null in the result.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AssessmentReportEvidenceError = aws.sdk.kotlin.services.auditmanager.model.AssessmentReportEvidenceError.Builder().apply(block).build()
    }

    /**
     * Prints every field and shows an unset one as null: with errorMessage x and evidenceId e1,
     * the result is AssessmentReportEvidenceError(errorCode=null,errorMessage=x,evidenceId=e1).
     */
    override fun toString(): String = buildString {
        append("AssessmentReportEvidenceError(")
        append("errorCode=$errorCode,")
        append("errorMessage=$errorMessage,")
        append("evidenceId=$evidenceId)")
    }

    class Builder() {
        var errorCode: String? = null
        var errorMessage: String? = null
        var evidenceId: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AssessmentReportEvidenceError = aws.sdk.kotlin.services.auditmanager.model.AssessmentReportEvidenceError(this)
    }
}

/*
 * Names the assessment that GetAssessment fetches; invoke runs the caller's block on a Builder and
 * build calls the private constructor, which reads assessmentId once.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of GetAssessment.
 */
class GetAssessmentRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentRequest = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAssessmentRequest(")
        append("assessmentId=$assessmentId)")
    }

    class Builder() {
        /**
         * Null unless set; the class keeps the default equals, so two requests with the same
         * assessmentId are still unequal.
         */
        var assessmentId: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentRequest = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentRequest(this)
    }
}

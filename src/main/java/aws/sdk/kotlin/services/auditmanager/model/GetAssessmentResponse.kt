/*
 * Holds what GetAssessment returns: the assessment and the caller's role in it, as two independent
 * nullable fields filled through a Builder that invoke runs the caller's block on.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of GetAssessment.
 */
class GetAssessmentResponse private constructor(builder: Builder) {
    /**
     * The assessment.
     */
    val assessment: Assessment? = builder.assessment

    /**
     * The caller's role in the assessment.
     */
    val userRole: Role? = builder.userRole

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAssessmentResponse(")
        // Fields print in declaration order, separated by commas, with both nested objects printed
        // by their own toString and null shown for unset ones.
        append("assessment=$assessment,")
        append("userRole=$userRole)")
    }

    class Builder() {
        var assessment: Assessment? = null
        var userRole: Role? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentResponse(this)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of UpdateAssessmentControl.
 */
class UpdateAssessmentControlRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * A comment to add to the control.
     */
    val commentBody: String? = builder.commentBody

    /**
     * The unique identifier for the control.
     */
    val controlId: String? = builder.controlId

    /**
     * The unique identifier for the control set.
     */
    val controlSetId: String? = builder.controlSetId

    /**
     * The new status of the control.
     */
    val controlStatus: ControlStatus? = builder.controlStatus

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlRequest = aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlRequest.Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order. The comment body prints in full, commas included.
     */
    override fun toString(): String = buildString {
        append("UpdateAssessmentControlRequest(")
        append("assessmentId=$assessmentId,")
        append("commentBody=$commentBody,")
        append("controlId=$controlId,")
        append("controlSetId=$controlSetId,")
        append("controlStatus=$controlStatus)")
    }

    /**
     * Three ids name the control: assessment, control set and control. build() checks none of
     * them, so any may be null, and so may the status.
     */
    class Builder() {
        var assessmentId: String? = null
        var commentBody: String? = null
        var controlId: String? = null
        var controlSetId: String? = null
        var controlStatus: ControlStatus? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlRequest = aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlRequest(this)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of UpdateAssessmentControlSetStatus.
 */
class UpdateAssessmentControlSetStatusRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The comment on the status change.
     */
    val comment: String? = builder.comment

    /**
     * The unique identifier for the control set.
     */
    val controlSetId: String? = builder.controlSetId

    /**
     * The new status of the control set.
     */
    val status: ControlSetStatus? = builder.status

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusRequest = aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusRequest.Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order. The status prints through its own toString.
     */
    override fun toString(): String = buildString {
        append("UpdateAssessmentControlSetStatusRequest(")
        append("assessmentId=$assessmentId,")
        append("comment=$comment,")
        append("controlSetId=$controlSetId,")
        append("status=$status)")
    }

    /**
     * The assessment and control set ids name the target, and status is the new value. build()
     * requires none of them.
     */
    class Builder() {
        var assessmentId: String? = null
        var comment: String? = null
        var controlSetId: String? = null
        var status: ControlSetStatus? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusRequest = aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusRequest(this)
    }
}

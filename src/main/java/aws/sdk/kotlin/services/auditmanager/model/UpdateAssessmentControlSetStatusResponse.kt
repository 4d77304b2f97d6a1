/*
 * Wraps the control set returned by UpdateAssessmentControlSetStatus in an immutable object.
 * Callers set controlSet on a Builder inside the companion invoke block, and build then copies it
 * into the read-only property, leaving it null if it was never set.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of UpdateAssessmentControlSetStatus.
 */
class UpdateAssessmentControlSetStatusResponse private constructor(builder: Builder) {
    /**
     * The control set as updated.
     */
    val controlSet: AssessmentControlSet? = builder.controlSet

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusResponse = aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateAssessmentControlSetStatusResponse(")
        // The nested control set prints through its own toString, or as "controlSet=null" when it
        // is unset.
        append("controlSet=$controlSet)")
    }

    class Builder() {
        var controlSet: AssessmentControlSet? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusResponse = aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusResponse(this)
    }
}

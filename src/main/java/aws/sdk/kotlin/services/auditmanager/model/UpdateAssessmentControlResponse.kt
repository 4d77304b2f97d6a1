/*
 * Wraps the assessment control returned by UpdateAssessmentControl in an immutable object. The
 * companion invoke applies the block to a fresh Builder, and build copies the control across, so
 * the property is null whenever the block leaves it unset.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of UpdateAssessmentControl.
 */
class UpdateAssessmentControlResponse private constructor(builder: Builder) {
    /**
     * The control as updated.
     */
    val control: AssessmentControl? = builder.control

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlResponse = aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateAssessmentControlResponse(")
        // An unset control prints as "control=null".
        append("control=$control)")
    }

    class Builder() {
        var control: AssessmentControl? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlResponse = aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlResponse(this)
    }
}

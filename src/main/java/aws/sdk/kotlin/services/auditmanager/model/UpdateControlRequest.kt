package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of UpdateControl.
 */
class UpdateControlRequest private constructor(builder: Builder) {
    /**
     * The steps to take when the control fails.
     */
    val actionPlanInstructions: String? = builder.actionPlanInstructions

    /**
     * The title of the action plan.
     */
    val actionPlanTitle: String? = builder.actionPlanTitle

    /**
     * The unique identifier for the control.
     */
    val controlId: String? = builder.controlId

    /**
     * The description of the control.
     */
    val description: String? = builder.description

    /**
     * The name of the control.
     */
    val name: String? = builder.name

    /**
     * How to test the control.
     */
    val testingInformation: String? = builder.testingInformation

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.UpdateControlRequest = aws.sdk.kotlin.services.auditmanager.model.UpdateControlRequest.Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order. The free-text fields print in full and unescaped.
     */
    override fun toString(): String = buildString {
        append("UpdateControlRequest(")
        append("actionPlanInstructions=$actionPlanInstructions,")
        append("actionPlanTitle=$actionPlanTitle,")
        append("controlId=$controlId,")
        append("description=$description,")
        append("name=$name,")
        append("testingInformation=$testingInformation)")
    }

    /**
     * All six fields start null and build() checks none of them, so a request with only controlId
     * set is built without error.
     */
    class Builder() {
        var actionPlanInstructions: String? = null
        var actionPlanTitle: String? = null
        var controlId: String? = null
        var description: String? = null
        var name: String? = null
        var testingInformation: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.UpdateControlRequest = aws.sdk.kotlin.services.auditmanager.model.UpdateControlRequest(this)
    }
}

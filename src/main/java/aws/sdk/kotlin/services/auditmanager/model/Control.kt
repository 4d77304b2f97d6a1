package aws.sdk.kotlin.services.auditmanager.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * A control: what it checks, where its evidence comes from and how to act on it.
 */
class Control private constructor(builder: Builder) {
    /**
     * The steps to take when the control fails.
     */
    val actionPlanInstructions: String? = builder.actionPlanInstructions

    /**
     * The title of the action plan.
     */
    val actionPlanTitle: String? = builder.actionPlanTitle

    /**
     * The Amazon Resource Name (ARN) of the control.
     */
    val arn: String? = builder.arn

    /**
     * The sources the control gathers evidence from.
     */
    val controlMappingSources: List<ControlMappingSource>? = builder.controlMappingSources

    /**
     * The sources of the control, as one text.
     */
    val controlSources: String? = builder.controlSources

    /**
     * When the control was created.
     */
    val createdAt: Instant? = builder.createdAt

    /**
     * Who created the control.
     */
    val createdBy: String? = builder.createdBy

    /**
     * The description of the control.
     */
    val description: String? = builder.description

    /**
     * The unique identifier for the control.
     */
    val id: String? = builder.id

    /**
     * When the control was last updated.
     */
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt

    /**
     * Who last updated the control.
     */
    val lastUpdatedBy: String? = builder.lastUpdatedBy

    /**
     * The name of the control.
     */
    val name: String? = builder.name

    /**
     * The tags on the control.
     */
    val tags: Map<String, String>? = builder.tags

    /**
     * How to test the control.
     */
    val testingInformation: String? = builder.testingInformation

    /**
     * Whether the control is a standard or a custom one.
     */
    val type: ControlType? = builder.type

    companion object {
        /**
         * Fifteen optional fields, none required: `Control { name = "x" }` yields a control whose
         * other fourteen fields are null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.Control = aws.sdk.kotlin.services.auditmanager.model.Control.Builder().apply(block).build()
    }

    /**
     * Prints all fifteen fields in declaration order, tags and controlMappingSources through their
     * own toString, so long instructions or a large tag map make a long line.
     */
    override fun toString(): String = buildString {
        append("Control(")
        append("actionPlanInstructions=$actionPlanInstructions,")
        append("actionPlanTitle=$actionPlanTitle,")
        append("arn=$arn,")
        append("controlMappingSources=$controlMappingSources,")
        append("controlSources=$controlSources,")
        append("createdAt=$createdAt,")
        append("createdBy=$createdBy,")
        append("description=$description,")
        append("id=$id,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("lastUpdatedBy=$lastUpdatedBy,")
        append("name=$name,")
        append("tags=$tags,")
        append("testingInformation=$testingInformation,")
        append("type=$type)")
    }

    class Builder() {
        var actionPlanInstructions: String? = null
        var actionPlanTitle: String? = null
        var arn: String? = null
        var controlMappingSources: List<ControlMappingSource>? = null
        /**
         * controlSources is separate text, not derived from controlMappingSources; setting one
         * leaves the other unchanged.
         */
        var controlSources: String? = null
        /**
         * createdAt and lastUpdatedAt are independent; nothing here keeps lastUpdatedAt at or
         * after createdAt.
         */
        var createdAt: Instant? = null
        var createdBy: String? = null
        var description: String? = null
        var id: String? = null
        var lastUpdatedAt: Instant? = null
        var lastUpdatedBy: String? = null
        var name: String? = null
        /**
         * A Map holds one value per key, so tags cannot carry the same key twice.
         */
        var tags: Map<String, String>? = null
        var testingInformation: String? = null
        /**
         * type stays null when unset; ControlType.fromValue wraps any text, so every service value
         * fits here.
         */
        var type: ControlType? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.Control = aws.sdk.kotlin.services.auditmanager.model.Control(this)
    }
}

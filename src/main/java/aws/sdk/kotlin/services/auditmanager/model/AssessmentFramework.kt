package aws.sdk.kotlin.services.auditmanager.model

/**
 * The framework that an assessment was created from.
 */
class AssessmentFramework private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the framework.
     */
    val arn: String? = builder.arn

    /**
     * The control sets of the framework.
     */
    val controlSets: List<AssessmentControlSet>? = builder.controlSets

    /**
     * The unique identifier for the framework.
     */
    val id: String? = builder.id

    /**
     * The framework's metadata.
     */
    val metadata: FrameworkMetadata? = builder.metadata

    companion object {
        /**
         * The constructor is private, so instances come from this block form. Unset fields stay
         * null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AssessmentFramework = aws.sdk.kotlin.services.auditmanager.model.AssessmentFramework.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AssessmentFramework(")
        append("arn=$arn,")
        // Printing nests control sets, then controls, then comments, so one framework can give a
        // long string.
        append("controlSets=$controlSets,")
        append("id=$id,")
        append("metadata=$metadata)")
    }

    class Builder() {
        var arn: String? = null
        var controlSets: List<AssessmentControlSet>? = null
        var id: String? = null
        var metadata: FrameworkMetadata? = null

        /**
         * Reads each builder field once. Later builder changes do not reach the built framework.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AssessmentFramework = aws.sdk.kotlin.services.auditmanager.model.AssessmentFramework(this)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

/**
 * The metadata of an assessment: its name, scope, roles and report destination.
 */
class AssessmentMetadata private constructor(builder: Builder) {
    /**
     * Where the assessment's reports are sent.
     */
    val assessmentReportsDestination: AssessmentReportsDestination? = builder.assessmentReportsDestination

    /**
     * The description of the assessment.
     */
    val description: String? = builder.description

    /**
     * The unique identifier for the assessment.
     */
    val id: String? = builder.id

    /**
     * The name of the assessment.
     */
    val name: String? = builder.name

    /**
     * The roles of the assessment.
     */
    val roles: List<Role>? = builder.roles

    /**
     * The accounts and services that the assessment covers.
     */
    val scope: Scope? = builder.scope

    companion object {
        /**
         * The constructor is private, so instances come from this block form. Unset fields stay
         * null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AssessmentMetadata = aws.sdk.kotlin.services.auditmanager.model.AssessmentMetadata.Builder().apply(block).build()
    }

    /**
     * Roles and scope print through their own toString, so the whole scope appears in the output.
     */
    override fun toString(): String = buildString {
        append("AssessmentMetadata(")
        append("assessmentReportsDestination=$assessmentReportsDestination,")
        append("description=$description,")
        append("id=$id,")
        append("name=$name,")
        append("roles=$roles,")
        append("scope=$scope)")
    }

    class Builder() {
        var assessmentReportsDestination: AssessmentReportsDestination? = null
        var description: String? = null
        /**
         * This id sits inside the metadata. Assessment itself carries only arn and has no id field
         * of its own.
         */
        var id: String? = null
        var name: String? = null
        var roles: List<Role>? = null
        var scope: Scope? = null

        /**
         * Reads each builder field once. Later builder changes do not reach the built metadata.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AssessmentMetadata = aws.sdk.kotlin.services.auditmanager.model.AssessmentMetadata(this)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of CreateAssessment.
 */
class CreateAssessmentRequest private constructor(builder: Builder) {
    /**
     * Where the assessment's reports are sent.
     */
    val assessmentReportsDestination: AssessmentReportsDestination? = builder.assessmentReportsDestination

    /**
     * The description of the assessment.
     */
    val description: String? = builder.description

    /**
     * The identifier for the framework the assessment is created from.
     */
    val frameworkId: String? = builder.frameworkId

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

    /**
     * The tags to put on the assessment.
     */
    val tags: Map<String, String>? = builder.tags

    /**
     * Runs the block on a fresh Builder and builds. Nothing is checked, so any field the block
     * leaves unset is null.
     */
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentRequest = aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentRequest.Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order. An unset field prints as null.
     */
    override fun toString(): String = buildString {
        append("CreateAssessmentRequest(")
        append("assessmentReportsDestination=$assessmentReportsDestination,")
        append("description=$description,")
        append("frameworkId=$frameworkId,")
        append("name=$name,")
        append("roles=$roles,")
        append("scope=$scope,")
        append("tags=$tags)")
    }

    /**
     * Every field starts null. The request reads each field once when it is built, so later
     * changes to the builder don't reach it.
     */
    class Builder() {
        var assessmentReportsDestination: AssessmentReportsDestination? = null
        var description: String? = null
        var frameworkId: String? = null
        var name: String? = null
        var roles: List<Role>? = null
        var scope: Scope? = null
        var tags: Map<String, String>? = null

        /**
         * Internal, so callers outside the module build through invoke.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentRequest = aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentRequest(this)
    }
}

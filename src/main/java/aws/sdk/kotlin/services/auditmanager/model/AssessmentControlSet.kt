package aws.sdk.kotlin.services.auditmanager.model

/**
 * A control set within an assessment, with its controls, delegations and roles.
 */
class AssessmentControlSet private constructor(builder: Builder) {
    /**
     * The controls in the control set.
     */
    val controls: List<AssessmentControl>? = builder.controls

    /**
     * The delegations of the control set.
     */
    val delegations: List<Delegation>? = builder.delegations

    /**
     * The description of the control set.
     */
    val description: String? = builder.description

    /**
     * The identifier for the control set.
     */
    val id: String? = builder.id

    /**
     * The amount of manual evidence in the control set.
     */
    val manualEvidenceCount: Int? = builder.manualEvidenceCount

    /**
     * The roles of the control set.
     */
    val roles: List<Role>? = builder.roles

    /**
     * The status of the control set.
     */
    val status: ControlSetStatus? = builder.status

    /**
     * The amount of evidence the system gathered for the control set.
     */
    val systemEvidenceCount: Int? = builder.systemEvidenceCount

    companion object {
        /**
         * The constructor is private, so instances come from this block form. Unset fields stay
         * null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AssessmentControlSet = aws.sdk.kotlin.services.auditmanager.model.AssessmentControlSet.Builder().apply(block).build()
    }

    /**
     * Nested controls print in full, comments included, so this output can be long.
     */
    override fun toString(): String = buildString {
        append("AssessmentControlSet(")
        append("controls=$controls,")
        append("delegations=$delegations,")
        append("description=$description,")
        append("id=$id,")
        append("manualEvidenceCount=$manualEvidenceCount,")
        append("roles=$roles,")
        append("status=$status,")
        append("systemEvidenceCount=$systemEvidenceCount)")
    }

    class Builder() {
        var controls: List<AssessmentControl>? = null
        var delegations: List<Delegation>? = null
        var description: String? = null
        var id: String? = null
        /**
         * Manual and system evidence are counted in separate fields, and no total is kept. Null
         * means absent, not zero.
         */
        var manualEvidenceCount: Int? = null
        var roles: List<Role>? = null
        var status: ControlSetStatus? = null
        var systemEvidenceCount: Int? = null

        /**
         * Reads each builder field once. Later builder changes do not reach the built set.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AssessmentControlSet = aws.sdk.kotlin.services.auditmanager.model.AssessmentControlSet(this)
    }
}

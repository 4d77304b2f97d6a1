package aws.sdk.kotlin.services.auditmanager.model

/**
 * A folder that holds the evidence of one control in an assessment.
 */
class AssessmentEvidenceFolder private constructor(builder: Builder) {
    /**
     * The identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The identifier for the control.
     */
    val controlId: String? = builder.controlId

    /**
     * The identifier for the control set.
     */
    val controlSetId: String? = builder.controlSetId

    /**
     * The identifier for the folder.
     */
    val id: String? = builder.id

    /**
     * The name of the folder.
     */
    val name: String? = builder.name

    companion object {
        /**
         * The constructor is private, so instances come from this block form. Unset fields stay
         * null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AssessmentEvidenceFolder = aws.sdk.kotlin.services.auditmanager.model.AssessmentEvidenceFolder.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AssessmentEvidenceFolder(")
        append("assessmentId=$assessmentId,")
        append("controlId=$controlId,")
        append("controlSetId=$controlSetId,")
        append("id=$id,")
        // The last field closes the parenthesis; other fields end with a comma.
        append("name=$name)")
    }

    class Builder() {
        /**
         * assessmentId, controlSetId and id line up with the three path labels that
         * GetEvidenceFolderRequest sends. Each may be null here, since nothing requires them.
         */
        var assessmentId: String? = null
        var controlId: String? = null
        var controlSetId: String? = null
        var id: String? = null
        var name: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AssessmentEvidenceFolder = aws.sdk.kotlin.services.auditmanager.model.AssessmentEvidenceFolder(this)
    }
}

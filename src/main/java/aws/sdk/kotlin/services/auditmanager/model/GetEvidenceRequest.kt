package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of GetEvidence.
 */
class GetEvidenceRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The unique identifier for the control set.
     */
    val controlSetId: String? = builder.controlSetId

    /**
     * The unique identifier for the evidence folder.
     */
    val evidenceFolderId: String? = builder.evidenceFolderId

    /**
     * The unique identifier for the evidence.
     */
    val evidenceId: String? = builder.evidenceId

    companion object {
        /**
         * Fields the block leaves unset stay null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceRequest = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceRequest.Builder().apply(block).build()
    }

    /**
     * Keep this order in step with the declarations when adding a field, since the last append is
     * the one that closes the parenthesis.
     */
    override fun toString(): String = buildString {
        append("GetEvidenceRequest(")
        append("assessmentId=$assessmentId,")
        append("controlSetId=$controlSetId,")
        append("evidenceFolderId=$evidenceFolderId,")
        append("evidenceId=$evidenceId)")
    }

    /**
     * build() requires none of the four identifiers, so any subset, including none, still builds.
     */
    class Builder() {
        var assessmentId: String? = null
        var controlSetId: String? = null
        var evidenceFolderId: String? = null
        var evidenceId: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceRequest = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceRequest(this)
    }
}

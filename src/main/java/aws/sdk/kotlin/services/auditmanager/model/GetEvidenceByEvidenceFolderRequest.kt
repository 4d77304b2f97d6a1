package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of GetEvidenceByEvidenceFolder.
 */
class GetEvidenceByEvidenceFolderRequest private constructor(builder: Builder) {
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
     * The most results to return in one page.
     */
    val maxResults: Int? = builder.maxResults

    /**
     * The token of the page to return, from the previous page's reply.
     */
    val nextToken: String? = builder.nextToken

    /**
     * Builds without checks. maxResults and nextToken may be null, and nothing here bounds
     * maxResults, so zero or a negative value passes through.
     */
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceByEvidenceFolderRequest = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceByEvidenceFolderRequest.Builder().apply(block).build()
    }

    /**
     * Prints all five fields in declaration order, with null where unset.
     */
    override fun toString(): String = buildString {
        append("GetEvidenceByEvidenceFolderRequest(")
        append("assessmentId=$assessmentId,")
        append("controlSetId=$controlSetId,")
        append("evidenceFolderId=$evidenceFolderId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    /**
     * Every field starts null and is read once when the request is built.
     */
    class Builder() {
        var assessmentId: String? = null
        var controlSetId: String? = null
        var evidenceFolderId: String? = null
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceByEvidenceFolderRequest = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceByEvidenceFolderRequest(this)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of GetEvidenceByEvidenceFolder.
 */
class GetEvidenceByEvidenceFolderResponse private constructor(builder: Builder) {
    /**
     * The evidence in the folder.
     */
    val evidence: List<Evidence>? = builder.evidence

    /**
     * The token of the next page of results, or null on the last page.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        /**
         * Each call starts a fresh Builder, runs block on it, then builds; fields the block leaves
         * unset stay null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceByEvidenceFolderResponse = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceByEvidenceFolderResponse.Builder().apply(block).build()
    }

    /**
     * Prints every field, null ones as "null", e.g.
     * GetEvidenceByEvidenceFolderResponse(evidence=null,nextToken=null).
     */
    override fun toString(): String = buildString {
        append("GetEvidenceByEvidenceFolderResponse(")
        append("evidence=$evidence,")
        append("nextToken=$nextToken)")
    }

    class Builder() {
        var evidence: List<Evidence>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceByEvidenceFolderResponse = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceByEvidenceFolderResponse(this)
    }
}

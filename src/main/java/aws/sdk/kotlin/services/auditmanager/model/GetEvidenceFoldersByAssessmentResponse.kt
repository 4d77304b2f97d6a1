/*
 * Holds one page of an assessment's evidence folders and the continuation token, built by the
 * companion invoke, which runs the caller's block on a new Builder and hands it to the private
 * constructor. The class overrides neither equals nor hashCode, so two replies with equal fields
 * still compare by identity.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of GetEvidenceFoldersByAssessment.
 */
class GetEvidenceFoldersByAssessmentResponse private constructor(builder: Builder) {
    /**
     * The evidence folders of the assessment.
     */
    val evidenceFolders: List<AssessmentEvidenceFolder>? = builder.evidenceFolders

    /**
     * The token of the next page of results, or null on the last page.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetEvidenceFoldersByAssessmentResponse(")
        append("evidenceFolders=$evidenceFolders,")
        append("nextToken=$nextToken)")
    }

    /**
     * Both fields start null, so a reply built from an empty block has no folders and no token.
     */
    class Builder() {
        var evidenceFolders: List<AssessmentEvidenceFolder>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentResponse(this)
    }
}

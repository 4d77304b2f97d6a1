/*
 * Carries one page of a control's evidence folders plus the token for fetching the next page, as
 * read-only properties read from a Builder when build passes it to the private constructor. Each
 * property is read from the builder once at construction, so reassigning a Builder field after
 * build does not change the built reply.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of GetEvidenceFoldersByAssessmentControl.
 */
class GetEvidenceFoldersByAssessmentControlResponse private constructor(builder: Builder) {
    /**
     * The evidence folders of the control.
     */
    val evidenceFolders: List<AssessmentEvidenceFolder>? = builder.evidenceFolders

    /**
     * The token of the next page of results, or null on the last page.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentControlResponse = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentControlResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetEvidenceFoldersByAssessmentControlResponse(")
        // An empty page prints "evidenceFolders=[]" while an absent list prints
        // "evidenceFolders=null", so the two cases stay distinguishable in the output.
        append("evidenceFolders=$evidenceFolders,")
        append("nextToken=$nextToken)")
    }

    class Builder() {
        var evidenceFolders: List<AssessmentEvidenceFolder>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentControlResponse = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentControlResponse(this)
    }
}

/*
 * Holds the three identifiers that select one evidence folder. They are collected on a mutable
 * Builder and fixed as read-only properties when build passes the builder to the private
 * constructor. Callers go through the companion invoke, which runs their block on a new Builder
 * and then builds, so any identifier the block leaves unset stays null.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of GetEvidenceFolder.
 */
class GetEvidenceFolderRequest private constructor(builder: Builder) {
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

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderRequest = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderRequest.Builder().apply(block).build()
    }

    /**
     * Setting only assessmentId = "a" prints
     * "GetEvidenceFolderRequest(assessmentId=a,controlSetId=null,evidenceFolderId=null)".
     */
    override fun toString(): String = buildString {
        append("GetEvidenceFolderRequest(")
        append("assessmentId=$assessmentId,")
        append("controlSetId=$controlSetId,")
        append("evidenceFolderId=$evidenceFolderId)")
    }

    class Builder() {
        var assessmentId: String? = null
        var controlSetId: String? = null
        var evidenceFolderId: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderRequest = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderRequest(this)
    }
}

/*
 * Wraps one evidence folder as a read-only reply, made only through the companion invoke, which
 * fills a new Builder and passes it to the private constructor.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of GetEvidenceFolder.
 */
class GetEvidenceFolderResponse private constructor(builder: Builder) {
    /**
     * The evidence folder.
     */
    val evidenceFolder: AssessmentEvidenceFolder? = builder.evidenceFolder

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderResponse = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderResponse.Builder().apply(block).build()
    }

    /**
     * The folder is interpolated with its own toString, so a missing folder prints as
     * "GetEvidenceFolderResponse(evidenceFolder=null)".
     */
    override fun toString(): String = buildString {
        append("GetEvidenceFolderResponse(")
        append("evidenceFolder=$evidenceFolder)")
    }

    class Builder() {
        var evidenceFolder: AssessmentEvidenceFolder? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderResponse = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderResponse(this)
    }
}

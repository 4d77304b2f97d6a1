/*
 * Wraps a single Evidence item as a read-only reply, set through a Builder whose value is read
 * once when build runs the private constructor.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of GetEvidence.
 */
class GetEvidenceResponse private constructor(builder: Builder) {
    /**
     * The evidence.
     */
    val evidence: Evidence? = builder.evidence

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceResponse = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetEvidenceResponse(")
        // With no evidence set, the output is "GetEvidenceResponse(evidence=null)".
        append("evidence=$evidence)")
    }

    class Builder() {
        /**
         * Defaults to null, which is also what the reply holds if the block never sets it.
         */
        var evidence: Evidence? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetEvidenceResponse = aws.sdk.kotlin.services.auditmanager.model.GetEvidenceResponse(this)
    }
}

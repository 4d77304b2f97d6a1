/*
 * Holds counts of compliant and noncompliant evidence as two independent nullable integers, built
 * through invoke and its Builder; nothing here sums them or checks that they are non-negative.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The counts of compliant and noncompliant evidence.
 */
class EvidenceInsights private constructor(builder: Builder) {
    /**
     * The amount of compliant evidence.
     */
    val compliantEvidenceCount: Int? = builder.compliantEvidenceCount

    /**
     * The amount of noncompliant evidence.
     */
    val noncompliantEvidenceCount: Int? = builder.noncompliantEvidenceCount

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.EvidenceInsights = aws.sdk.kotlin.services.auditmanager.model.EvidenceInsights.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EvidenceInsights(")
        append("compliantEvidenceCount=$compliantEvidenceCount,")
        append("noncompliantEvidenceCount=$noncompliantEvidenceCount)")
    }

    class Builder() {
        /**
         * Null means the count was not set, which differs from 0; a Builder with
         * compliantEvidenceCount = 3 and nothing else builds an object printing
         * EvidenceInsights(compliantEvidenceCount=3,noncompliantEvidenceCount=null).
         */
        var compliantEvidenceCount: Int? = null
        var noncompliantEvidenceCount: Int? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.EvidenceInsights = aws.sdk.kotlin.services.auditmanager.model.EvidenceInsights(this)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Evidence insights for one control domain.
 */
class ControlDomainInsights private constructor(builder: Builder) {
    /**
     * The number of controls with noncompliant evidence.
     */
    val controlsCountByNoncompliantEvidence: Int? = builder.controlsCountByNoncompliantEvidence

    /**
     * The evidence counts of the domain.
     */
    val evidenceInsights: EvidenceInsights? = builder.evidenceInsights

    /**
     * The unique identifier for the control domain.
     */
    val id: String? = builder.id

    /**
     * When the insights were last updated.
     */
    val lastUpdated: Instant? = builder.lastUpdated

    /**
     * The name of the control domain.
     */
    val name: String? = builder.name

    /**
     * The number of controls in the domain.
     */
    val totalControlsCount: Int? = builder.totalControlsCount

    companion object {
        /**
         * Counts are Int? and start null, so an unset count stays distinct from a reported 0.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ControlDomainInsights = aws.sdk.kotlin.services.auditmanager.model.ControlDomainInsights.Builder().apply(block).build()
    }

    /**
     * Prints evidenceInsights through EvidenceInsights' own toString, nested inside this one.
     */
    override fun toString(): String = buildString {
        append("ControlDomainInsights(")
        append("controlsCountByNoncompliantEvidence=$controlsCountByNoncompliantEvidence,")
        append("evidenceInsights=$evidenceInsights,")
        append("id=$id,")
        append("lastUpdated=$lastUpdated,")
        append("name=$name,")
        append("totalControlsCount=$totalControlsCount)")
    }

    class Builder() {
        /**
         * The two counts are stored independently; no check keeps
         * controlsCountByNoncompliantEvidence at or below totalControlsCount.
         */
        var controlsCountByNoncompliantEvidence: Int? = null
        var evidenceInsights: EvidenceInsights? = null
        var id: String? = null
        /**
         * Each domain carries its own lastUpdated, so two domains' counts may date from different
         * times.
         */
        var lastUpdated: Instant? = null
        var name: String? = null
        var totalControlsCount: Int? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ControlDomainInsights = aws.sdk.kotlin.services.auditmanager.model.ControlDomainInsights(this)
    }
}

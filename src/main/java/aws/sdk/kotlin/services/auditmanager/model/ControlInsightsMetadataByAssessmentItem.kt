package aws.sdk.kotlin.services.auditmanager.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Evidence insights for one control within an assessment.
 */
class ControlInsightsMetadataByAssessmentItem private constructor(builder: Builder) {
    /**
     * The name of the control set the control is in.
     */
    val controlSetName: String? = builder.controlSetName

    /**
     * The evidence counts of the control.
     */
    val evidenceInsights: EvidenceInsights? = builder.evidenceInsights

    /**
     * The unique identifier for the control.
     */
    val id: String? = builder.id

    /**
     * When the insights were last updated.
     */
    val lastUpdated: Instant? = builder.lastUpdated

    /**
     * The name of the control.
     */
    val name: String? = builder.name

    companion object {
        /**
         * Unlike ControlInsightsMetadataItem, this item also carries controlSetName; every field
         * stays null unless the block sets it.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ControlInsightsMetadataByAssessmentItem = aws.sdk.kotlin.services.auditmanager.model.ControlInsightsMetadataByAssessmentItem.Builder().apply(block).build()
    }

    /**
     * With only id set to "c1", this prints
     * "ControlInsightsMetadataByAssessmentItem(controlSetName=null,evidenceInsights=null,id=c1,lastUpdated=null,name=null)".
     */
    override fun toString(): String = buildString {
        append("ControlInsightsMetadataByAssessmentItem(")
        append("controlSetName=$controlSetName,")
        append("evidenceInsights=$evidenceInsights,")
        append("id=$id,")
        append("lastUpdated=$lastUpdated,")
        append("name=$name)")
    }

    class Builder() {
        /**
         * The same control id may be built into several items with different set names; nothing
         * here rejects that.
         */
        var controlSetName: String? = null
        var evidenceInsights: EvidenceInsights? = null
        var id: String? = null
        var lastUpdated: Instant? = null
        var name: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ControlInsightsMetadataByAssessmentItem = aws.sdk.kotlin.services.auditmanager.model.ControlInsightsMetadataByAssessmentItem(this)
    }
}

/*
 * Carries one page of per-domain insights for an assessment plus a continuation token, as
 * read-only properties read from a Builder by the private constructor. Construction runs through
 * the companion invoke, which applies the caller's block to a new Builder and builds it, leaving
 * unset fields null.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of ListControlDomainInsightsByAssessment.
 */
class ListControlDomainInsightsByAssessmentResponse private constructor(builder: Builder) {
    /**
     * The insights of each control domain.
     */
    val controlDomainInsights: List<ControlDomainInsights>? = builder.controlDomainInsights

    /**
     * The token of the next page of results, or null on the last page.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsByAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsByAssessmentResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListControlDomainInsightsByAssessmentResponse(")
        append("controlDomainInsights=$controlDomainInsights,")
        append("nextToken=$nextToken)")
    }

    /**
     * Each call to build creates a new reply from the builder's current field values, and only
     * code in this module or public inline code can call it.
     */
    class Builder() {
        var controlDomainInsights: List<ControlDomainInsights>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsByAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsByAssessmentResponse(this)
    }
}

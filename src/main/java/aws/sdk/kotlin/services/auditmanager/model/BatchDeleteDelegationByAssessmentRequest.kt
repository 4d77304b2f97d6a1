/*
 * Bundles an assessment id with the ids of the delegations to remove in that batch. Callers set
 * both on a Builder through invoke. Neither is required, and the list is kept by reference without
 * any check for empty or duplicate ids.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of BatchDeleteDelegationByAssessment.
 */
class BatchDeleteDelegationByAssessmentRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The identifiers for the delegations to delete.
     */
    val delegationIds: List<String>? = builder.delegationIds

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentRequest = aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchDeleteDelegationByAssessmentRequest(")
        append("assessmentId=$assessmentId,")
        // A list of two ids prints as delegationIds=[d1, d2], using the list's own toString with
        // ", " between items.
        append("delegationIds=$delegationIds)")
    }

    class Builder() {
        var assessmentId: String? = null
        var delegationIds: List<String>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentRequest = aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentRequest(this)
    }
}

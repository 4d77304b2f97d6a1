/*
 * Reports only the failures of a batch deletion, as a nullable list of per-delegation errors;
 * there is no list of deleted ids. It is built once through invoke and its Builder, then
 * read-only.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of BatchDeleteDelegationByAssessment.
 */
class BatchDeleteDelegationByAssessmentResponse private constructor(builder: Builder) {
    /**
     * The delegations that could not be deleted.
     */
    val errors: List<BatchDeleteDelegationByAssessmentError>? = builder.errors

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchDeleteDelegationByAssessmentResponse(")
        // A null list and an empty list print differently, as errors=null versus errors=[], so an
        // unset field can be told apart from one set to empty.
        append("errors=$errors)")
    }

    class Builder() {
        var errors: List<BatchDeleteDelegationByAssessmentError>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentResponse(this)
    }
}

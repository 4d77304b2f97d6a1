/*
 * Gathers the arguments of one batch call: an assessment id, a comment, a creator and a list of
 * creation requests. The caller fills a Builder inside the invoke block, and build hands it to the
 * private constructor, which assigns each property to a read-only val. No field is required, and
 * none is validated here.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of BatchCreateDelegationByAssessment.
 */
class BatchCreateDelegationByAssessmentRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The comment sent with the delegations.
     */
    val comment: String? = builder.comment

    /**
     * Who creates the delegations.
     */
    val createdBy: String? = builder.createdBy

    /**
     * The delegations to create.
     */
    val creationRequests: List<CreateDelegationRequest>? = builder.creationRequests

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentRequest = aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchCreateDelegationByAssessmentRequest(")
        append("assessmentId=$assessmentId,")
        append("comment=$comment,")
        append("createdBy=$createdBy,")
        append("creationRequests=$creationRequests)")
    }

    class Builder() {
        var assessmentId: String? = null
        var comment: String? = null
        var createdBy: String? = null
        /**
         * The constructor keeps this list reference as it is. An empty list and null both pass
         * through unchanged, and neither is rejected.
         */
        var creationRequests: List<CreateDelegationRequest>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentRequest = aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentRequest(this)
    }
}

/*
 * Holds the outcome of a batch creation as two separate nullable lists, one of created delegations
 * and one of errors. Instances are built only through invoke and its Builder, and neither list is
 * required.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of BatchCreateDelegationByAssessment.
 */
class BatchCreateDelegationByAssessmentResponse private constructor(builder: Builder) {
    /**
     * The delegations that were created.
     */
    val delegations: List<Delegation>? = builder.delegations

    /**
     * The delegations that could not be created.
     */
    val errors: List<BatchCreateDelegationByAssessmentError>? = builder.errors

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchCreateDelegationByAssessmentResponse(")
        append("delegations=$delegations,")
        // Each list prints through its own toString, so every element's text appears inside
        // brackets, as
        // errors=[BatchCreateDelegationByAssessmentError(errorCode=X,errorMessage=Y)].
        append("errors=$errors)")
    }

    class Builder() {
        var delegations: List<Delegation>? = null
        var errors: List<BatchCreateDelegationByAssessmentError>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentResponse(this)
    }
}

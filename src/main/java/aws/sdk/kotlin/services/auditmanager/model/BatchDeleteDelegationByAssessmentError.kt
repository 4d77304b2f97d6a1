/*
 * Describes one delegation that failed to be deleted: which delegation it was, plus an error code
 * and message. It follows the same build-once-from-a-Builder pattern as the other models, and all
 * three values are optional.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * A delegation that could not be deleted.
 */
class BatchDeleteDelegationByAssessmentError private constructor(builder: Builder) {
    /**
     * The identifier for the delegation.
     */
    val delegationId: String? = builder.delegationId

    /**
     * The error code.
     */
    val errorCode: String? = builder.errorCode

    /**
     * The error message.
     */
    val errorMessage: String? = builder.errorMessage

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentError = aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentError.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchDeleteDelegationByAssessmentError(")
        // delegationId is printed first, ahead of the error details, as
        // delegationId=d1,errorCode=X,errorMessage=Y.
        append("delegationId=$delegationId,")
        append("errorCode=$errorCode,")
        append("errorMessage=$errorMessage)")
    }

    class Builder() {
        var delegationId: String? = null
        var errorCode: String? = null
        var errorMessage: String? = null

        /**
         * Only code in this module can call it directly; other code builds through invoke.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentError = aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentError(this)
    }
}

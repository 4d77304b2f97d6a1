/*
 * Carries the code and message for one failed delegation creation, as set on a Builder and then
 * frozen. Both values may be null, and nothing checks that either is present.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * A delegation that could not be created.
 */
class BatchCreateDelegationByAssessmentError private constructor(builder: Builder) {
    /**
     * The error code.
     */
    val errorCode: String? = builder.errorCode

    /**
     * The error message.
     */
    val errorMessage: String? = builder.errorMessage

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentError = aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentError.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchCreateDelegationByAssessmentError(")
        append("errorCode=$errorCode,")
        // Values are printed bare and in declaration order, as errorCode=X,errorMessage=Y, with no
        // quoting or escaping.
        append("errorMessage=$errorMessage)")
    }

    class Builder() {
        var errorCode: String? = null
        var errorMessage: String? = null

        /**
         * This is internal, so code outside the module can build instances only through invoke.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentError = aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentError(this)
    }
}

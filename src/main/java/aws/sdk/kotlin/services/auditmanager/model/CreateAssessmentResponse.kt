/*
 * Holds the result of CreateAssessment as a read-only value built only through its Builder: invoke
 * creates a Builder, runs the caller's block on it and calls build, and the private constructor
 * reads assessment from it once.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of CreateAssessment.
 */
class CreateAssessmentResponse private constructor(builder: Builder) {
    /**
     * The assessment that was created.
     */
    val assessment: Assessment? = builder.assessment

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateAssessmentResponse(")
        // An unset assessment prints as assessment=null.
        append("assessment=$assessment)")
    }

    class Builder() {
        var assessment: Assessment? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentResponse = aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentResponse(this)
    }
}

/*
 * Wraps the Framework that GetAssessmentFramework returns in a read-only value created only
 * through invoke and its Builder.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of GetAssessmentFramework.
 */
class GetAssessmentFrameworkResponse private constructor(builder: Builder) {
    /**
     * The framework.
     */
    val framework: Framework? = builder.framework

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentFrameworkResponse = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentFrameworkResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAssessmentFrameworkResponse(")
        // Prints the nested Framework through its own toString, so the output holds all of that
        // framework's fields in one line, or framework=null when unset.
        append("framework=$framework)")
    }

    class Builder() {
        var framework: Framework? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentFrameworkResponse = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentFrameworkResponse(this)
    }
}

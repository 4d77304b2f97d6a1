/*
 * Names the framework that GetAssessmentFramework fetches; invoke runs the caller's block on a
 * Builder and build passes it to the private constructor, which reads frameworkId once, so
 * reassigning it on the Builder afterwards leaves the built request unchanged.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of GetAssessmentFramework.
 */
class GetAssessmentFrameworkRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the framework.
     */
    val frameworkId: String? = builder.frameworkId

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentFrameworkRequest = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentFrameworkRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAssessmentFrameworkRequest(")
        append("frameworkId=$frameworkId)")
    }

    class Builder() {
        /**
         * Null unless the block sets it.
         */
        var frameworkId: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentFrameworkRequest = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentFrameworkRequest(this)
    }
}

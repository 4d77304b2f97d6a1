/*
 * Returns the share request created by StartAssessmentFrameworkShare, wrapped in an immutable
 * object. The companion invoke fills a Builder, and build copies the single field across; the
 * property is null when the block never sets it.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of StartAssessmentFrameworkShare.
 */
class StartAssessmentFrameworkShareResponse private constructor(builder: Builder) {
    /**
     * The share request that was sent.
     */
    val assessmentFrameworkShareRequest: AssessmentFrameworkShareRequest? = builder.assessmentFrameworkShareRequest

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareResponse = aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StartAssessmentFrameworkShareResponse(")
        // The nested request prints through its own toString, so this output is only as detailed
        // as that type makes it.
        append("assessmentFrameworkShareRequest=$assessmentFrameworkShareRequest)")
    }

    class Builder() {
        var assessmentFrameworkShareRequest: AssessmentFrameworkShareRequest? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareResponse = aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareResponse(this)
    }
}

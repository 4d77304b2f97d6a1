package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of StartAssessmentFrameworkShare.
 */
class StartAssessmentFrameworkShareRequest private constructor(builder: Builder) {
    /**
     * The comment sent with the share request.
     */
    val comment: String? = builder.comment

    /**
     * The account to share the framework with.
     */
    val destinationAccount: String? = builder.destinationAccount

    /**
     * The Region to share the framework with.
     */
    val destinationRegion: String? = builder.destinationRegion

    /**
     * The unique identifier for the framework to share.
     */
    val frameworkId: String? = builder.frameworkId

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareRequest = aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareRequest.Builder().apply(block).build()
    }

    /**
     * The comment prints in full and unescaped, so a comment that holds commas or ")" makes the
     * output hard to split.
     */
    override fun toString(): String = buildString {
        append("StartAssessmentFrameworkShareRequest(")
        append("comment=$comment,")
        append("destinationAccount=$destinationAccount,")
        append("destinationRegion=$destinationRegion,")
        append("frameworkId=$frameworkId)")
    }

    /**
     * build() checks none of the four fields. A missing account, Region or framework id is not
     * caught here.
     */
    class Builder() {
        var comment: String? = null
        var destinationAccount: String? = null
        var destinationRegion: String? = null
        var frameworkId: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareRequest = aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareRequest(this)
    }
}

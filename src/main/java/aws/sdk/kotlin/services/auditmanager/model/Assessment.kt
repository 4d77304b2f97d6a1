package aws.sdk.kotlin.services.auditmanager.model

/**
 * An assessment: its framework, its metadata and the account it audits.
 */
class Assessment private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the assessment.
     */
    val arn: String? = builder.arn

    /**
     * The account that the assessment audits.
     */
    val awsAccount: AwsAccount? = builder.awsAccount

    /**
     * The framework the assessment was created from.
     */
    val framework: AssessmentFramework? = builder.framework

    /**
     * The assessment's metadata.
     */
    val metadata: AssessmentMetadata? = builder.metadata

    /**
     * The tags on the assessment.
     */
    val tags: Map<String, String>? = builder.tags

    companion object {
        /**
         * Applies the block to a new Builder and builds from it. Any field the block does not set
         * stays null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.Assessment = aws.sdk.kotlin.services.auditmanager.model.Assessment.Builder().apply(block).build()
    }

    /**
     * Nested values print through their own toString, so the framework's control sets appear in
     * full.
     */
    override fun toString(): String = buildString {
        append("Assessment(")
        append("arn=$arn,")
        append("awsAccount=$awsAccount,")
        append("framework=$framework,")
        append("metadata=$metadata,")
        append("tags=$tags)")
    }

    class Builder() {
        var arn: String? = null
        var awsAccount: AwsAccount? = null
        var framework: AssessmentFramework? = null
        var metadata: AssessmentMetadata? = null
        var tags: Map<String, String>? = null

        /**
         * Fields are read from the builder once, here. Setting a builder field after build does
         * not change the built object.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.Assessment = aws.sdk.kotlin.services.auditmanager.model.Assessment(this)
    }
}

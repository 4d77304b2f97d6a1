package aws.sdk.kotlin.services.auditmanager.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * The metadata of an assessment report.
 */
class AssessmentReportMetadata private constructor(builder: Builder) {
    /**
     * The identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The name of the assessment.
     */
    val assessmentName: String? = builder.assessmentName

    /**
     * The author of the report.
     */
    val author: String? = builder.author

    /**
     * When the report was created.
     */
    val creationTime: Instant? = builder.creationTime

    /**
     * The description of the report.
     */
    val description: String? = builder.description

    /**
     * The unique identifier for the report.
     */
    val id: String? = builder.id

    /**
     * The name of the report.
     */
    val name: String? = builder.name

    /**
     * The status of the report.
     */
    val status: AssessmentReportStatus? = builder.status

    companion object {
        /**
         * The constructor is private, so instances come from this block form. Unset fields stay
         * null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AssessmentReportMetadata = aws.sdk.kotlin.services.auditmanager.model.AssessmentReportMetadata.Builder().apply(block).build()
    }

    /**
     * The status prints through its own toString. A null field prints as "null".
     */
    override fun toString(): String = buildString {
        append("AssessmentReportMetadata(")
        append("assessmentId=$assessmentId,")
        append("assessmentName=$assessmentName,")
        append("author=$author,")
        append("creationTime=$creationTime,")
        append("description=$description,")
        append("id=$id,")
        append("name=$name,")
        append("status=$status)")
    }

    class Builder() {
        /**
         * assessmentId and assessmentName are held here on their own. The full Assessment is not
         * kept in this object.
         */
        var assessmentId: String? = null
        var assessmentName: String? = null
        var author: String? = null
        /**
         * creationTime is an Instant, so it carries no time zone of its own. Null means the value
         * was absent.
         */
        var creationTime: Instant? = null
        var description: String? = null
        var id: String? = null
        var name: String? = null
        var status: AssessmentReportStatus? = null

        /**
         * Reads each builder field once. Later builder changes do not reach the built metadata.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AssessmentReportMetadata = aws.sdk.kotlin.services.auditmanager.model.AssessmentReportMetadata(this)
    }
}

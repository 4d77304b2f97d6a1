package aws.sdk.kotlin.services.auditmanager.model

/**
 * A control within an assessment, with its evidence counts and comments.
 */
class AssessmentControl private constructor(builder: Builder) {
    /**
     * The amount of evidence included in assessment reports.
     */
    val assessmentReportEvidenceCount: Int? = builder.assessmentReportEvidenceCount

    /**
     * The comments made on the control.
     */
    val comments: List<ControlComment>? = builder.comments

    /**
     * The description of the control.
     */
    val description: String? = builder.description

    /**
     * The amount of evidence that the control has gathered.
     */
    val evidenceCount: Int? = builder.evidenceCount

    /**
     * The sources that the control gathers evidence from.
     */
    val evidenceSources: List<String>? = builder.evidenceSources

    /**
     * The unique identifier for the control.
     */
    val id: String? = builder.id

    /**
     * The name of the control.
     */
    val name: String? = builder.name

    /**
     * How the service responds to the control.
     */
    val response: ControlResponse? = builder.response

    /**
     * The status of the control.
     */
    val status: ControlStatus? = builder.status

    companion object {
        /**
         * The constructor is private, so instances come from this block form. Fields the block
         * leaves unset are null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AssessmentControl = aws.sdk.kotlin.services.auditmanager.model.AssessmentControl.Builder().apply(block).build()
    }

    /**
     * Prints description and comments in full, so the output grows with the comment list.
     */
    override fun toString(): String = buildString {
        append("AssessmentControl(")
        append("assessmentReportEvidenceCount=$assessmentReportEvidenceCount,")
        append("comments=$comments,")
        append("description=$description,")
        append("evidenceCount=$evidenceCount,")
        append("evidenceSources=$evidenceSources,")
        append("id=$id,")
        append("name=$name,")
        append("response=$response,")
        append("status=$status)")
    }

    class Builder() {
        /**
         * A null count means the value was absent, which is not the same as zero.
         */
        var assessmentReportEvidenceCount: Int? = null
        var comments: List<ControlComment>? = null
        var description: String? = null
        var evidenceCount: Int? = null
        var evidenceSources: List<String>? = null
        var id: String? = null
        var name: String? = null
        var response: ControlResponse? = null
        var status: ControlStatus? = null

        /**
         * Reads each builder field once. Later builder changes do not reach the built control.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AssessmentControl = aws.sdk.kotlin.services.auditmanager.model.AssessmentControl(this)
    }
}

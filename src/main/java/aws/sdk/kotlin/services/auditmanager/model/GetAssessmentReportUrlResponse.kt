/*
 * Holds the report download address that GetAssessmentReportUrl returns, as a plain string in a
 * read-only value built through invoke and its Builder.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of GetAssessmentReportUrl.
 */
class GetAssessmentReportUrlResponse private constructor(builder: Builder) {
    /**
     * The address the report can be downloaded from.
     */
    val url: String? = builder.url

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentReportUrlResponse = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentReportUrlResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAssessmentReportUrlResponse(")
        // Prints the whole address, so all of it appears wherever this text is used; an unset
        // address prints url=null.
        append("url=$url)")
    }

    class Builder() {
        var url: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.GetAssessmentReportUrlResponse = aws.sdk.kotlin.services.auditmanager.model.GetAssessmentReportUrlResponse(this)
    }
}

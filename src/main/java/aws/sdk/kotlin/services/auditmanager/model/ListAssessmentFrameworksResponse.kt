/*
 * Holds one page of framework metadata and the next-page token, filled by a caller block on a new
 * Builder inside the companion invoke and then fixed by the private constructor. Setting a Builder
 * field twice keeps only the last value, since build reads each field once.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of ListAssessmentFrameworks.
 */
class ListAssessmentFrameworksResponse private constructor(builder: Builder) {
    /**
     * The metadata of the frameworks.
     */
    val frameworkMetadataList: List<FrameworkMetadata>? = builder.frameworkMetadataList

    /**
     * The token of the next page of results, or null on the last page.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworksResponse = aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworksResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAssessmentFrameworksResponse(")
        // The trailing comma separates fields; with one framework and no token the string ends
        // "...,nextToken=null)".
        append("frameworkMetadataList=$frameworkMetadataList,")
        append("nextToken=$nextToken)")
    }

    class Builder() {
        var frameworkMetadataList: List<FrameworkMetadata>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworksResponse = aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworksResponse(this)
    }
}

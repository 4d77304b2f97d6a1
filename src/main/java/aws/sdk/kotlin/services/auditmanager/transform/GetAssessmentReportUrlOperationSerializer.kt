/*
 * Builds the GET request that asks for an assessment report's URL. Both ids are label-encoded
 * between fixed segments ending in "url", and no query or body is added.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetAssessmentReportUrlRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetAssessmentReportUrlOperationSerializer : HttpSerialize<GetAssessmentReportUrlRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAssessmentReportUrlRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Only the method and path are set on the new builder; no headers are added here.
        builder.method = HttpMethod.GET
        builder.url {
            // For assessmentId "a1" and assessmentReportId "r2" this gives
            // "/assessments/a1/reports/r2/url".
            val segments = listOf("assessments", "${input.assessmentId}".encodeLabel(), "reports", "${input.assessmentReportId}".encodeLabel(), "url")
            // The prefix supplies the leading slash, and separators go only between segments, so
            // the path has no trailing slash.
            path = segments.joinToString(prefix = "/", separator = "/")
        }
        return builder
    }
}

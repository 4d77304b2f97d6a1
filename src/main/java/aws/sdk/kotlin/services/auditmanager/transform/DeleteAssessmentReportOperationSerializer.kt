/*
 * Builds the HTTP request for deleting one assessment report. It is a DELETE with no body, and its
 * path is assembled from the request's two ids, each escaped with encodeLabel so it stays a single
 * path segment.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.DeleteAssessmentReportRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class DeleteAssessmentReportOperationSerializer : HttpSerialize<DeleteAssessmentReportRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteAssessmentReportRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The segment order fixes the route, so ids a1 and r2 give /assessments/a1/reports/r2.
            val segments = listOf("assessments", "${input.assessmentId}".encodeLabel(), "reports", "${input.assessmentReportId}".encodeLabel())
            path = segments.joinToString(prefix = "/", separator = "/")
        }
        return builder
    }
}

package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

/**
 * Serializer for CreateAssessmentReportRequest that builds the HTTP request.
 */
public class CreateAssessmentReportOperationSerializer : HttpSerialize<CreateAssessmentReportRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateAssessmentReportRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            val pathSegments = listOf(
                "assessments",
                input.assessmentId.toString().encodeLabel(),
                "reports",
            )
            // Example: an id of "abc" gives "/assessments/abc/reports".
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        builder.body = ByteArrayContent(serializeCreateAssessmentReportOperationBody(context, input))
        // setMissing keeps any Content-Type a caller already set and only fills the default when
        // none exists.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

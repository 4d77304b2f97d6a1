/*
 * Builds the HTTP request for fetching one assessment: a GET with no body whose path is the
 * assessments segment followed by the label-encoded assessment id.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetAssessmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetAssessmentOperationSerializer : HttpSerialize<GetAssessmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAssessmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // joinToString with a leading slash turns the segments assessments and abc into
            // /assessments/abc. encodeLabel keeps an id from adding extra path segments of its
            // own.
            path = listOf(
                "assessments",
                input.assessmentId.toString().encodeLabel()
            ).joinToString(separator = "/", prefix = "/")

        }

        return builder
    }
}

/*
 * Builds the HTTP request that fetches one assessment framework: a GET whose path carries the
 * framework id, with no query string or body. The context argument is not read.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetAssessmentFrameworkRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetAssessmentFrameworkOperationSerializer : HttpSerialize<GetAssessmentFrameworkRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAssessmentFrameworkRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The request is a GET with no body; for frameworkId "f1" the path becomes
        // "/assessmentFrameworks/f1".
        builder.method = HttpMethod.GET
        builder.url {
            // The id is label-encoded so reserved characters stay inside one segment.
            path = listOf("assessmentFrameworks", input.frameworkId.toString().encodeLabel()).joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}

package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

/**
 * Operation serializer for StartAssessmentFrameworkShare
 *
 */
internal class StartAssessmentFrameworkShareOperationSerializer : HttpSerialize<StartAssessmentFrameworkShareRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartAssessmentFrameworkShareRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            val segments = listOf(
                "assessmentFrameworks",
                input.frameworkId.toString().encodeLabel(),
                "shareRequests",
            )
            // This produces "/assessmentFrameworks/{encoded id}/shareRequests".
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        val serializePayload = serializeStartAssessmentFrameworkShareOperationBody(context, input)
        builder.body = ByteArrayContent(serializePayload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder and only adds the JSON
            // default.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

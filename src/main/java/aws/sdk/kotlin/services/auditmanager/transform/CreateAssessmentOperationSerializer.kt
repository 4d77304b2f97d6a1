package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateAssessmentOperationSerializer : HttpSerialize<CreateAssessmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateAssessmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/assessments"
        }
        // The request fields go into a JSON body; the path is fixed, with no labels.
        val serializer = serializeCreateAssessmentOperationBody(context, input)
        builder.body = ByteArrayContent(serializer)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set and only adds the JSON default.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

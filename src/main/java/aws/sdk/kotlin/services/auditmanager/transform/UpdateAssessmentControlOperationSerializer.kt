package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class UpdateAssessmentControlOperationSerializer : HttpSerialize<UpdateAssessmentControlRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateAssessmentControlRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The three IDs are encoded as path labels so reserved characters cannot split or
            // change the path segments.
            path = "/assessments/${input.assessmentId.toString().encodeLabel()}/controlSets/${input.controlSetId.toString().encodeLabel()}/controls/${input.controlId.toString().encodeLabel()}"
        }
        val payload = serializeUpdateAssessmentControlOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already set on the request.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

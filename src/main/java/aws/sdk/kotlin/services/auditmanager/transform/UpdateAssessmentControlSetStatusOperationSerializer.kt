package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class UpdateAssessmentControlSetStatusOperationSerializer : HttpSerialize<UpdateAssessmentControlSetStatusRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateAssessmentControlSetStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // Both IDs are encoded as path labels so reserved characters cannot split or change
            // the path segments.
            path = "/assessments/${input.assessmentId.toString().encodeLabel()}/controlSets/${input.controlSetId.toString().encodeLabel()}/status"
            
        }
        val payload = serializeUpdateAssessmentControlSetStatusOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves in place any Content-Type already set on the request, and an empty
        // body gets none.
        if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/json")
            }
        return builder
    }
}

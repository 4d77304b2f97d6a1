/*
 * Turns an UpdateAssessmentControlSetStatusRequest into an HTTP PUT request. The serializer class
 * builds the path from the assessment and control set ids. It then calls the body function, which
 * writes the request's comment and status as a JSON object and returns its bytes. Those bytes
 * become the request body, and a JSON Content-Type is added unless one is already set.
 */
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
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateAssessmentControlSetStatusOperationSerializer : HttpSerialize<UpdateAssessmentControlSetStatusRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateAssessmentControlSetStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // Each id is label-encoded before it goes into the path, so reserved characters such
            // as a slash stay inside one path segment.
            path = "/assessments/${input.assessmentId.toString().encodeLabel()}/controlSets/${input.controlSetId.toString().encodeLabel()}/status"
            
        }
        val payload = serializeUpdateAssessmentControlSetStatusOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
                // setMissing leaves any Content-Type already on the builder unchanged.
                builder.headers.setMissing("Content-Type", "application/json")
            }
        return builder
    }
}

/**
 * Builds only the JSON payload and keeps no state, so the descriptors are created again on each
 * call.
 */
internal fun serializeUpdateAssessmentControlSetStatusOperationBody(context: ExecutionContext, input: UpdateAssessmentControlSetStatusRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("comment"),
    )
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("status"),
    )
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMENT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are skipped, so a request with only status set gives an object with just
        // the status key; status is written as its value string.
        input.comment?.let { field(COMMENT_DESCRIPTOR, it) }
        input.status?.let { field(STATUS_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}

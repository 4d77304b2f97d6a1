/*
 * Builds the PUT request that updates one control in an assessment. The three ids go into the
 * path, and the optional comment and status go into a JSON body written by a separate function.
 * The serializer class calls that function, wraps its bytes as the request body and then adds a
 * JSON Content-Type.
 */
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
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateAssessmentControlOperationSerializer : HttpSerialize<UpdateAssessmentControlRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateAssessmentControlRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The three IDs are encoded as path labels so reserved characters cannot split or
            // change the path segments.
            path = "/assessments/${input.assessmentId.toString().encodeLabel()}/controlSets/${input.controlSetId.toString().encodeLabel()}/controls/${input.controlId.toString().encodeLabel()}"
        }
        // The body is built even when both optional members are null; the struct is then written
        // with no fields.
        val payload = serializeUpdateAssessmentControlOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already set on the request.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Writes the update body. For commentBody "ok" and status REVIEWED the bytes are
 * {"commentBody":"ok","controlStatus":"REVIEWED"}, with keys in the order written below, as the
 * assessmentControls test checks.
 */
internal fun serializeUpdateAssessmentControlOperationBody(context: ExecutionContext, input: UpdateAssessmentControlRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMMENTBODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("commentBody"))
    val CONTROLSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMENTBODY_DESCRIPTOR)
        field(CONTROLSTATUS_DESCRIPTOR)
    }

    // Null members are left out of the body rather than written as JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.commentBody?.let { field(COMMENTBODY_DESCRIPTOR, it) }
        // The status enum is written by its wire value, not by its Kotlin name.
        input.controlStatus?.let { field(CONTROLSTATUS_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}

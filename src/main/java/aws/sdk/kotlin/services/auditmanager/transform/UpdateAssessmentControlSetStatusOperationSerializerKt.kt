package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateAssessmentControlSetStatusOperationBody(context: ExecutionContext, input: UpdateAssessmentControlSetStatusRequest): ByteArray {
    val serializer = JsonSerializer()
    // The serial names are the JSON keys written to the request body.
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

    // Null members are left out of the body rather than written as JSON null, so a request with
    // both unset gives an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.comment?.let { field(COMMENT_DESCRIPTOR, it) }
        // The enum is written as its string value.
        input.status?.let { field(STATUS_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}

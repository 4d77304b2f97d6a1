package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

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
        // The enum is written as its string value.
        input.controlStatus?.let { field(CONTROLSTATUS_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}

package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBatchDeleteDelegationByAssessmentOperationBody(context: ExecutionContext, input: BatchDeleteDelegationByAssessmentRequest): ByteArray {
    val serializer = JsonSerializer()

    val DELEGATIONIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("delegationIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELEGATIONIDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list omits the field entirely, while an empty list is still sent as an empty
        // array.
        if (input.delegationIds != null) {
            listField(DELEGATIONIDS_DESCRIPTOR) {
                // Ids are written as plain strings, in list order and without removing duplicates.
                for (el0 in input.delegationIds) {
                    serializeString(el0)
                }
            }
        }
    }

    // finish serialization
    return serializer.toByteArray()
}

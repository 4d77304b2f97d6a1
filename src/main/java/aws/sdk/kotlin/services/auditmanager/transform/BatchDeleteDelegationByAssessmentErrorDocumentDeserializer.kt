/*
 * Builds a BatchDeleteDelegationByAssessmentError from one JSON object holding three string keys.
 * It is called once per array element by the operation body deserializer, with the deserializer
 * already positioned on that element.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentError
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a BatchDeleteDelegationByAssessmentError. Keys it doesn't name are
 * skipped, and absent ones leave their builder property unset.
 */
internal fun deserializeBatchDeleteDelegationByAssessmentErrorDocument(deserializer: Deserializer): BatchDeleteDelegationByAssessmentError {
    val builder = BatchDeleteDelegationByAssessmentError.Builder()
    // delegationId is the only field here that is absent from the create-side error object; the
    // other two descriptors match that object's keys.
    val DELEGATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("delegationId"))
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELEGATIONID_DESCRIPTOR)
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each match overwrites the property, so a key that appears twice keeps its later
                // value.
                DELEGATIONID_DESCRIPTOR.index -> builder.delegationId = deserializeString()
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The built value is returned to the caller's list loop, which then moves on to the next
    // element.
    return builder.build()
}

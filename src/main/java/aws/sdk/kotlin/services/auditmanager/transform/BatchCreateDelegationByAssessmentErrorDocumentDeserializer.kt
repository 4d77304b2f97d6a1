/*
 * Builds a BatchCreateDelegationByAssessmentError from one JSON object, reading the string keys
 * "errorCode" and "errorMessage" in whatever order they appear.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentError
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a BatchCreateDelegationByAssessmentError. Keys it doesn't name are
 * skipped, and absent ones leave their builder property unset.
 */
internal fun deserializeBatchCreateDelegationByAssessmentErrorDocument(deserializer: Deserializer): BatchCreateDelegationByAssessmentError {
    // The builder starts empty, so an error object that lacks a key yields a result with that
    // property unset.
    val builder = BatchCreateDelegationByAssessmentError.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both values are taken as plain strings; errorCode is not mapped to any typed
                // value here.
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                // The loop ends only when findNextFieldIndex reports the end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

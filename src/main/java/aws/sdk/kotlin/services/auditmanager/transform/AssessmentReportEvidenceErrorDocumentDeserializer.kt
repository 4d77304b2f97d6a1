/*
 * Reads one JSON object into an AssessmentReportEvidenceError, matching each key against three
 * string field descriptors and setting the corresponding builder property. Keys not registered in
 * the object descriptor are skipped. The builder is built once the object ends, so any field
 * missing from the input stays unset.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AssessmentReportEvidenceError
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAssessmentReportEvidenceErrorDocument(deserializer: Deserializer): AssessmentReportEvidenceError {
    val builder = AssessmentReportEvidenceError.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val EVIDENCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("evidenceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(EVIDENCEID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // When findNextFieldIndex returns null the object has no more fields and the loop
            // ends. Any other unmatched index goes to skipValue, which consumes that value so the
            // next key can be read.
            when (findNextFieldIndex()) {
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                EVIDENCEID_DESCRIPTOR.index -> builder.evidenceId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

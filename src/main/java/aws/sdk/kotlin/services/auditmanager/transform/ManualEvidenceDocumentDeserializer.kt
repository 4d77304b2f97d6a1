/*
 * Reads one JSON object into a ManualEvidence and keeps only the "s3ResourcePath" string. All
 * other keys are skipped, and the loop ends when findNextFieldIndex returns null at the end of the
 * object.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ManualEvidence
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeManualEvidenceDocument(deserializer: Deserializer): ManualEvidence {
        val builder = ManualEvidence.Builder()
    val S3RESOURCEPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3ResourcePath"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3RESOURCEPATH_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                S3RESOURCEPATH_DESCRIPTOR.index -> builder.s3ResourcePath = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
    }

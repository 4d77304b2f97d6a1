/*
 * Writes a ManualEvidence as a struct with the single field "s3ResourcePath", under the same
 * serial name its deserializer reads.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ManualEvidence
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeManualEvidenceDocument(serializer: Serializer, input: ManualEvidence) {
        val S3RESOURCEPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3ResourcePath"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(S3RESOURCEPATH_DESCRIPTOR)
        }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
                // A null s3ResourcePath leaves the key out entirely instead of writing a null, so
                // a ManualEvidence with no path is written as a struct with no fields.
                input.s3ResourcePath?.let { field(S3RESOURCEPATH_DESCRIPTOR, it) }
            }

        
    }

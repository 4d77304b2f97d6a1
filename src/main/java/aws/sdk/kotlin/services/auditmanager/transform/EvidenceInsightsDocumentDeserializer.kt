/*
 * Reads the JSON object for evidence insights into an EvidenceInsights value. Two field
 * descriptors name the integer keys, and the struct reader reports which known key comes next. The
 * matching count is stored in a builder, which is built once the object ends.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.EvidenceInsights
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into an EvidenceInsights. Keys it doesn't name are skipped, and absent ones
 * leave their builder property unset.
 */
internal fun deserializeEvidenceInsightsDocument(deserializer: Deserializer): EvidenceInsights {
    val builder = EvidenceInsights.Builder()
    // Both counts are read as JSON integers. Only each descriptor's index is compared in the loop
    // below, and that index tells which of the two keys was found.
    val COMPLIANTEVIDENCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("compliantEvidenceCount"))
    val NONCOMPLIANTEVIDENCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("noncompliantEvidenceCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPLIANTEVIDENCECOUNT_DESCRIPTOR)
        field(NONCOMPLIANTEVIDENCECOUNT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMPLIANTEVIDENCECOUNT_DESCRIPTOR.index -> builder.compliantEvidenceCount = deserializeInt()
                NONCOMPLIANTEVIDENCECOUNT_DESCRIPTOR.index -> builder.noncompliantEvidenceCount = deserializeInt()
                // findNextFieldIndex gives null when the object has no more keys, and that is the
                // only way out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

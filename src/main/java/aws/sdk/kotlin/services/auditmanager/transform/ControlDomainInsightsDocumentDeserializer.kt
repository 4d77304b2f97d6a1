/*
 * Reads one JSON object from the deserializer into a ControlDomainInsights, filling a builder
 * field by field. The local field descriptors are registered in an object descriptor, and a loop
 * maps each incoming key to one of them. The nested evidenceInsights object is handed to
 * deserializeEvidenceInsightsDocument on the same deserializer, so that call consumes its value
 * before the loop asks for the next key.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ControlDomainInsights
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeControlDomainInsightsDocument(deserializer: Deserializer): ControlDomainInsights {
    val builder = ControlDomainInsights.Builder()
    // Each descriptor pairs a JSON key with its expected kind; only the index it gets after
    // registration is used to dispatch below.
    val controlsCountByNoncompliantEvidenceDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("controlsCountByNoncompliantEvidence"))
    val evidenceInsightsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("evidenceInsights"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val lastUpdatedDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdated"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val totalControlsCountDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("totalControlsCount"))

    // Registering the fields here lets findNextFieldIndex turn a key such as "totalControlsCount"
    // into that descriptor's index.
    val descriptor = SdkObjectDescriptor.build {
        field(controlsCountByNoncompliantEvidenceDescriptor)
        field(evidenceInsightsDescriptor)
        field(idDescriptor)
        field(lastUpdatedDescriptor)
        field(nameDescriptor)
        field(totalControlsCountDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            // A null index means the object has ended; any key not registered above is skipped, so
            // extra keys do not fail the read.
            when (findNextFieldIndex()) { 
                controlsCountByNoncompliantEvidenceDescriptor.index -> builder.controlsCountByNoncompliantEvidence = deserializeInt()
                evidenceInsightsDescriptor.index -> builder.evidenceInsights = deserializeEvidenceInsightsDocument(deserializer)
                idDescriptor.index -> builder.id = deserializeString()
                // The timestamp is read as a string and passed to Instant.fromEpochSeconds, so
                // "60" becomes 60 seconds after the epoch.
                lastUpdatedDescriptor.index -> builder.lastUpdated = deserializeString().let { Instant.fromEpochSeconds(it) }
                nameDescriptor.index -> builder.name = deserializeString()
                totalControlsCountDescriptor.index -> builder.totalControlsCount = deserializeInt()
                null -> break@loop
                else -> skipValue() 
            }
        }
    }

    // Keys that never appeared stay at the builder's default, and a repeated key keeps its last
    // value because each branch simply overwrites.
    return builder.build()
}

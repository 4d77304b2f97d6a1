/*
 * Turns one JSON object into a ControlInsightsMetadataItem, recognising four keys and skipping any
 * others. Each matched value is stored straight on the builder, the nested evidenceInsights value
 * comes from deserializeEvidenceInsightsDocument on the shared deserializer, and the builder is
 * built once the object ends.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ControlInsightsMetadataItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeControlInsightsMetadataItemDocument(deserializer: Deserializer): ControlInsightsMetadataItem {
    val builder = ControlInsightsMetadataItem.Builder()
    val evidenceInsightsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("evidenceInsights"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val lastUpdatedDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdated"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val descriptor = SdkObjectDescriptor.build {
        field(evidenceInsightsDescriptor)
        field(idDescriptor)
        field(lastUpdatedDescriptor)
        field(nameDescriptor)
    }

    // The loop runs until findNextFieldIndex returns null at the object's end; the order of keys
    // in the input does not matter.
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) { 
                // Delegating on the same deserializer means the nested object is fully consumed
                // before the next key is looked up.
                evidenceInsightsDescriptor.index -> builder.evidenceInsights = deserializeEvidenceInsightsDocument(deserializer)
                idDescriptor.index -> builder.id = deserializeString()
                // The epoch-seconds string is converted directly, so "60" gives the instant 60
                // seconds after the epoch.
                lastUpdatedDescriptor.index -> builder.lastUpdated = Instant.fromEpochSeconds(deserializeString())
                nameDescriptor.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue() 
            }
        }
    }

    // Fields absent from the input keep the builder's default values.
    return builder.build()
}

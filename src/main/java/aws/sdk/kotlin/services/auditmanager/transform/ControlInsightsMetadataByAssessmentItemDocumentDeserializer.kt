/*
 * Builds a ControlInsightsMetadataByAssessmentItem from one JSON object, with the same
 * descriptor-and-loop pattern as the other insight readers. Five keys are recognised, and the
 * nested evidenceInsights value is delegated to deserializeEvidenceInsightsDocument, which reads
 * from the shared deserializer.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ControlInsightsMetadataByAssessmentItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeControlInsightsMetadataByAssessmentItemDocument(deserializer: Deserializer): ControlInsightsMetadataByAssessmentItem {
    val builder = ControlInsightsMetadataByAssessmentItem.Builder()
    // These descriptors must be added to the object descriptor below before the struct is read, or
    // their indices would never be returned.
    val controlSetNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlSetName"))
    val evidenceInsightsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("evidenceInsights"))
    val idDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val lastUpdatedDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdated"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val descriptor = SdkObjectDescriptor.build {
        field(controlSetNameDescriptor)
        field(evidenceInsightsDescriptor)
        field(idDescriptor)
        field(lastUpdatedDescriptor)
        field(nameDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) { 
                controlSetNameDescriptor.index -> builder.controlSetName = deserializeString()
                // The nested reader is given the outer deserializer, so it advances the same input
                // and leaves the loop at the next key.
                evidenceInsightsDescriptor.index -> builder.evidenceInsights = deserializeEvidenceInsightsDocument(deserializer)
                idDescriptor.index -> builder.id = deserializeString()
                // lastUpdated arrives as a string of epoch seconds and is converted to an Instant
                // here, so a non-numeric string fails the whole read.
                lastUpdatedDescriptor.index -> builder.lastUpdated = deserializeString().let { Instant.fromEpochSeconds(it) }
                nameDescriptor.index -> builder.name = deserializeString()
                // End of object stops the loop; unknown keys have their values skipped whole,
                // nested content included.
                null -> break@loop
                else -> skipValue() 
            }
        }
    }

    // Missing keys stay unset, and a duplicated key ends with the last value read.
    return builder.build()
}

/*
 * Builds an AssessmentEvidenceFolder from the JSON object at the deserializer's current position,
 * reading five string fields by their JSON names. The field descriptors name the keys and the
 * object descriptor groups them for deserializeStruct. A loop then maps each key's index to one
 * builder property until the object ends.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AssessmentEvidenceFolder
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into an AssessmentEvidenceFolder. Keys it doesn't name are skipped, and
 * absent ones leave their builder property unset.
 */
internal fun deserializeAssessmentEvidenceFolderDocument(deserializer: Deserializer): AssessmentEvidenceFolder {
    // The builder is filled in as keys arrive, and build() runs only after the whole object has
    // been consumed.
    val builder = AssessmentEvidenceFolder.Builder()
    val ASSESSMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assessmentId"))
    val CONTROLID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlId"))
    val CONTROLSETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlSetId"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    // findNextFieldIndex matches keys against the fields registered here, so a new property needs
    // both a descriptor and a field() line.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTID_DESCRIPTOR)
        field(CONTROLID_DESCRIPTOR)
        field(CONTROLSETID_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Returns the index of the descriptor whose JSON name equals the next key, or null at
            // the closing brace. A key repeated in the object is assigned again, so its last value
            // wins.
            when (findNextFieldIndex()) {
                ASSESSMENTID_DESCRIPTOR.index -> builder.assessmentId = deserializeString()
                CONTROLID_DESCRIPTOR.index -> builder.controlId = deserializeString()
                CONTROLSETID_DESCRIPTOR.index -> builder.controlSetId = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // This null exit is the only way out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

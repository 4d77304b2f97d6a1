/*
 * Builds an AssessmentFramework from one JSON object. Two strings are read directly; the
 * controlSets array and the metadata object are passed to their own document deserializers, which
 * work on the same stream. Each of those calls must consume its whole nested value before this
 * loop asks for the next key, because they all share the deserializer's read position.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AssessmentControlSet
import aws.sdk.kotlin.services.auditmanager.model.AssessmentFramework
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into an AssessmentFramework. Keys it doesn't name are skipped, and absent
 * ones leave their builder property unset.
 */
internal fun deserializeAssessmentFrameworkDocument(deserializer: Deserializer): AssessmentFramework {
    val builder = AssessmentFramework.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CONTROLSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("controlSets"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CONTROLSETS_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The lambda's result, col0, becomes the property, so an empty array sets
                // controlSets to an empty list rather than leaving it unset.
                CONTROLSETS_DESCRIPTOR.index -> builder.controlSets =
                    deserializer.deserializeList(CONTROLSETS_DESCRIPTOR) {
                        val col0 = mutableListOf<AssessmentControlSet>()
                        while (hasNextElement()) {
                            // A JSON null element is consumed by deserializeNull and then skipped
                            // by continue, so [a, null, b] yields a two-item list.
                            val el0 = if (nextHasValue()) { deserializeAssessmentControlSetDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // deserializeFrameworkMetadataDocument starts on the nested object at the current
                // position and returns after that object's closing brace.
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeFrameworkMetadataDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

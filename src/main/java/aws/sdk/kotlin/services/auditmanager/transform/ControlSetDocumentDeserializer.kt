/*
 * Builds a ControlSet from one JSON object, reading two strings and a controls array. Each array
 * element is passed to deserializeControlDocument, which reads from the same deserializer in
 * place. That call must finish its element before hasNextElement is asked about the next one.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.Control
import aws.sdk.kotlin.services.auditmanager.model.ControlSet
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a ControlSet. Keys it doesn't name are skipped, and absent ones leave
 * their builder property unset.
 */
internal fun deserializeControlSetDocument(deserializer: Deserializer): ControlSet {
    val builder = ControlSet.Builder()
    val CONTROLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("controls"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROLS_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list built by the lambda replaces controls as a whole, and an empty array
                // sets an empty list rather than leaving the property unset.
                CONTROLS_DESCRIPTOR.index -> builder.controls =
                    deserializer.deserializeList(CONTROLS_DESCRIPTOR) {
                        val col0 = mutableListOf<Control>()
                        while (hasNextElement()) {
                            // A null entry is consumed and skipped by continue, so [c1, null, c2]
                            // yields two controls.
                            val el0 = if (nextHasValue()) { deserializeControlDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // The string fields can appear before or after the controls array; the loop
                // handles keys in whatever order the JSON gives.
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

/*
 * Builds a ControlMappingSource from one JSON object, reading the string keys "sourceId" and
 * "sourceName" through the descriptor-index loop.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ControlMappingSource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a ControlMappingSource. Keys it doesn't name are skipped, and absent
 * ones leave their builder property unset.
 */
internal fun deserializeControlMappingSourceDocument(deserializer: Deserializer): ControlMappingSource {
    val builder = ControlMappingSource.Builder()
    // JsonSerialName fixes the exact, case-sensitive key that findNextFieldIndex compares against.
    val SOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceId"))
    val SOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SOURCEID_DESCRIPTOR)
        field(SOURCENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For {"sourceName":"n","sourceId":"i"}, both properties are set even though the
                // keys arrive in reverse order.
                SOURCEID_DESCRIPTOR.index -> builder.sourceId = deserializeString()
                SOURCENAME_DESCRIPTOR.index -> builder.sourceName = deserializeString()
                // A null index ends the object and is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

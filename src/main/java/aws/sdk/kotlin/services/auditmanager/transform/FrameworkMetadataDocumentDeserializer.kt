/*
 * Turns one JSON object into a FrameworkMetadata. Descriptors are built for four string fields,
 * registered in an object descriptor, and each matching key is copied onto a
 * FrameworkMetadata.Builder. Unknown keys are skipped, and the builder is built once the object
 * ends.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.FrameworkMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeFrameworkMetadataDocument(deserializer: Deserializer): FrameworkMetadata {
    val builder = FrameworkMetadata.Builder()
    val COMPLIANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("complianceType"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val LOGO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logo"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(COMPLIANCETYPE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LOGO_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    // Keys may come in any order, a key that appears twice keeps its last value, and a missing key
    // leaves its property unset on the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMPLIANCETYPE_DESCRIPTOR.index -> builder.complianceType = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LOGO_DESCRIPTOR.index -> builder.logo = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The end of the object yields a null index and stops the loop, and any other
                // unmatched index is passed over with skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

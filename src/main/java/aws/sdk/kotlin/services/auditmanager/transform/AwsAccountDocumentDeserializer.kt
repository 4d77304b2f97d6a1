/*
 * Builds an AwsAccount from one JSON object with the string keys "id" and "name", matching each
 * key by its descriptor index and assigning the corresponding builder property.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AwsAccount
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into an AwsAccount. Keys it doesn't name are skipped, and absent ones leave
 * their builder property unset.
 */
internal fun deserializeAwsAccountDocument(deserializer: Deserializer): AwsAccount {
    val builder = AwsAccount.Builder()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If "id" appears twice, the second assignment overwrites the first.
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // A null from findNextFieldIndex means the object has ended; it is the loop's only
                // exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

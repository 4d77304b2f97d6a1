/*
 * Parses the JSON settings object into a Settings value. The report destination goes to another
 * document reader, and the process owners array is read element by element through
 * deserializeRoleDocument. All the nested readers share one deserializer, so each must consume
 * exactly its own value before the loop asks for the next key.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.Role
import aws.sdk.kotlin.services.auditmanager.model.Settings
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a Settings. Keys it doesn't name are skipped, and absent ones leave
 * their builder property unset.
 */
internal fun deserializeSettingsDocument(deserializer: Deserializer): Settings {
    val builder = Settings.Builder()
    val DEFAULTASSESSMENTREPORTSDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("defaultAssessmentReportsDestination"))
    val DEFAULTPROCESSOWNERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("defaultProcessOwners"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTASSESSMENTREPORTSDESTINATION_DESCRIPTOR)
        field(DEFAULTPROCESSOWNERS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DEFAULTASSESSMENTREPORTSDESTINATION_DESCRIPTOR.index -> builder.defaultAssessmentReportsDestination = deserializeAssessmentReportsDestinationDocument(deserializer)
                DEFAULTPROCESSOWNERS_DESCRIPTOR.index -> builder.defaultProcessOwners =
                    deserializer.deserializeList(DEFAULTPROCESSOWNERS_DESCRIPTOR) {
                        val col0 = mutableListOf<Role>()
                        while (hasNextElement()) {
                            // A JSON null inside the array is consumed and dropped, so [null,
                            // {"roleArn":"arn:role"}] yields a one-element list rather than a list
                            // holding a null.
                            val el0 = if (nextHasValue()) { deserializeRoleDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        // The list, possibly empty, is the lambda's result and is stored in
                        // defaultProcessOwners.
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

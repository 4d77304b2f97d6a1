/*
 * Builds an AssessmentMetadata from one JSON object that holds three string keys, a roles array
 * and two nested objects. The nested objects and each role go to their own document deserializers.
 * Those deserializers read in place from the same deserializer, so this struct loop resumes at the
 * key that follows each nested value.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AssessmentMetadata
import aws.sdk.kotlin.services.auditmanager.model.Role
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into an AssessmentMetadata. Keys it doesn't name are skipped, and absent
 * ones leave their builder property unset.
 */
internal fun deserializeAssessmentMetadataDocument(deserializer: Deserializer): AssessmentMetadata {
    val builder = AssessmentMetadata.Builder()
    val ASSESSMENTREPORTSDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("assessmentReportsDestination"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ROLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("roles"))
    val SCOPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("scope"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTREPORTSDESTINATION_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ROLES_DESCRIPTOR)
        field(SCOPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // assessmentReportsDestination, like scope below, is a SerialKind.Struct field.
                // Its contents are parsed by a separate function, not by this loop.
                ASSESSMENTREPORTSDESTINATION_DESCRIPTOR.index -> builder.assessmentReportsDestination = deserializeAssessmentReportsDestinationDocument(deserializer)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // roles is replaced as a whole each time the key appears, and an empty array sets
                // it to an empty list.
                ROLES_DESCRIPTOR.index -> builder.roles =
                    deserializer.deserializeList(ROLES_DESCRIPTOR) {
                        val col0 = mutableListOf<Role>()
                        while (hasNextElement()) {
                            // Null entries are read off with deserializeNull and dropped, so the
                            // resulting List<Role> holds no nulls; for example, [r1, null] gives
                            // one role.
                            val el0 = if (nextHasValue()) { deserializeRoleDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // scope is parsed by deserializeScopeDocument from the current position, in the
                // same way as assessmentReportsDestination.
                SCOPE_DESCRIPTOR.index -> builder.scope = deserializeScopeDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

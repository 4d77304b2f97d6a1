/*
 * Parses one role object from a JSON stream into a Role, reading roleArn as text and roleType as
 * an enum value. Other document readers, such as the Settings reader, call it for each role they
 * meet, passing their shared deserializer.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.Role
import aws.sdk.kotlin.services.auditmanager.model.RoleType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a Role. Keys it doesn't name are skipped, and absent ones leave their
 * builder property unset.
 */
internal fun deserializeRoleDocument(deserializer: Deserializer): Role {
    val builder = Role.Builder()
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val ROLETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROLEARN_DESCRIPTOR)
        field(ROLETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                // roleType arrives as a JSON string, and RoleType.fromValue maps it, so
                // "PROCESS_OWNER" gives RoleType.ProcessOwner as the tests expect.
                ROLETYPE_DESCRIPTOR.index -> builder.roleType = RoleType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

/*
 * Writes a CreateDelegationRequest into a serializer as one structure of four string fields, keyed
 * by their JSON names. The field descriptors are built on each call and registered in one object
 * descriptor. That same object descriptor opens the structure, and each field descriptor tags the
 * value written for it.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.CreateDelegationRequest
import aws.sdk.kotlin.services.auditmanager.model.RoleType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeCreateDelegationRequestDocument(serializer: Serializer, input: CreateDelegationRequest) {
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("comment"))
    val CONTROL_SET_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlSetId"))
    val ROLE_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val ROLE_TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleType"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(COMMENT_DESCRIPTOR)
        field(CONTROL_SET_ID_DESCRIPTOR)
        field(ROLE_ARN_DESCRIPTOR)
        field(ROLE_TYPE_DESCRIPTOR)
    }
    // beginStruct must come before any field and endStruct after all of them. Null properties are
    // skipped, so a request with every property null yields an empty structure.
    serializer.beginStruct(objDescriptor)
        .apply {
            input.comment?.let { field(COMMENT_DESCRIPTOR, it) }
            input.controlSetId?.let { field(CONTROL_SET_ID_DESCRIPTOR, it) }
            input.roleArn?.let { field(ROLE_ARN_DESCRIPTOR, it) }
            // roleType is written as its value string rather than as the enum itself.
            input.roleType?.let { field(ROLE_TYPE_DESCRIPTOR, it.value) }
        }
        .endStruct()
}

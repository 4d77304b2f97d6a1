/*
 * Reads one Delegation from a deserializer by matching each incoming field against eleven
 * descriptors and copying its value into a Delegation.Builder. The builder is built once the input
 * structure ends. The descriptors are registered in objDescriptor in the same call, and the loop
 * inside deserializeStruct asks for the next field index until none is left. String fields pass
 * through as read, while the two timestamps and the two enum fields are converted from their
 * strings.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.Delegation
import aws.sdk.kotlin.services.auditmanager.model.DelegationStatus
import aws.sdk.kotlin.services.auditmanager.model.RoleType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeDelegationDocument(deserializer: Deserializer): Delegation {
    val builder = Delegation.Builder()
    val ASSESSMENT_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assessmentId"))
    val ASSESSMENT_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assessmentName"))
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("comment"))
    val CONTROL_SET_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlSetId"))
    val CREATED_BY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdBy"))
    val CREATION_TIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LAST_UPDATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdated"))
    val ROLE_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val ROLE_TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(ASSESSMENT_ID_DESCRIPTOR)
        field(ASSESSMENT_NAME_DESCRIPTOR)
        field(COMMENT_DESCRIPTOR)
        field(CONTROL_SET_ID_DESCRIPTOR)
        field(CREATED_BY_DESCRIPTOR)
        field(CREATION_TIME_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LAST_UPDATED_DESCRIPTOR)
        field(ROLE_ARN_DESCRIPTOR)
        field(ROLE_TYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    // findNextFieldIndex returns a descriptor's index for a known field and null once the
    // structure has no more fields. Any other value is an unknown field, which skipValue passes
    // over so the loop can go on. A field absent from the input is never assigned on the builder.
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ASSESSMENT_ID_DESCRIPTOR.index -> builder.assessmentId = deserializeString()
                ASSESSMENT_NAME_DESCRIPTOR.index -> builder.assessmentName = deserializeString()
                COMMENT_DESCRIPTOR.index -> builder.comment = deserializeString()
                CONTROL_SET_ID_DESCRIPTOR.index -> builder.controlSetId = deserializeString()
                CREATED_BY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                // Timestamps arrive as strings and are parsed as epoch seconds into an Instant.
                CREATION_TIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LAST_UPDATED_DESCRIPTOR.index -> builder.lastUpdated = Instant.fromEpochSeconds(deserializeString())
                ROLE_ARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                // Enum fields are mapped from their wire string by fromValue.
                ROLE_TYPE_DESCRIPTOR.index -> builder.roleType = RoleType.fromValue(deserializeString())
                STATUS_DESCRIPTOR.index -> builder.status = DelegationStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build runs only after the loop ends, so if a field appears more than once, its builder
    // property holds the last value read.
    return builder.build()
}

/*
 * Reads one JSON object into a Notification. Each JSON key is tied to a field descriptor, and all
 * of them are registered on one object descriptor. A loop over the struct then copies each
 * recognized value into a builder, whose build() result is returned. Keys with no descriptor are
 * skipped, so extra fields do not stop the read.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.Notification
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeNotificationDocument(deserializer: Deserializer): Notification {
    val builder = Notification.Builder()
    // Each descriptor pairs a JSON key with its serial kind, and the loop below matches on that
    // descriptor's index.
    val ASSESSMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assessmentId"))
    val ASSESSMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assessmentName"))
    val CONTROLSETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlSetId"))
    val CONTROLSETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlSetName"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val EVENTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("eventTime"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("source"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTID_DESCRIPTOR)
        field(ASSESSMENTNAME_DESCRIPTOR)
        field(CONTROLSETID_DESCRIPTOR)
        field(CONTROLSETNAME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EVENTTIME_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields a listed descriptor's index or null at the end of the
            // object, which leaves the loop; any other index has its value skipped.
            when (findNextFieldIndex()) {
                ASSESSMENTID_DESCRIPTOR.index -> builder.assessmentId = deserializeString()
                ASSESSMENTNAME_DESCRIPTOR.index -> builder.assessmentName = deserializeString()
                CONTROLSETID_DESCRIPTOR.index -> builder.controlSetId = deserializeString()
                CONTROLSETNAME_DESCRIPTOR.index -> builder.controlSetName = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // eventTime is read as a string and passed to Instant.fromEpochSeconds, so the
                // payload is expected to hold epoch seconds.
                EVENTTIME_DESCRIPTOR.index -> builder.eventTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                SOURCE_DESCRIPTOR.index -> builder.source = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys absent from the payload stay unset on the builder, and a repeated key overwrites its
    // earlier value.
    return builder.build()
}

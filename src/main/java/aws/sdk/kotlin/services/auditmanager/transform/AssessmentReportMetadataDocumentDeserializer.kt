/*
 * Builds an AssessmentReportMetadata from one JSON object by reading eight fields by name through
 * descriptors registered in one object descriptor. Six fields are stored as plain strings, while
 * the timestamp and status values are converted as they are read. Unregistered keys are skipped,
 * and absent ones leave their builder property unset.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AssessmentReportMetadata
import aws.sdk.kotlin.services.auditmanager.model.AssessmentReportStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeAssessmentReportMetadataDocument(deserializer: Deserializer): AssessmentReportMetadata {
    val builder = AssessmentReportMetadata.Builder()
    val ASSESSMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assessmentId"))
    val ASSESSMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assessmentName"))
    val AUTHOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("author"))
    // This field is declared with the Timestamp kind, yet its value is read as text and converted
    // below.
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTID_DESCRIPTOR)
        field(ASSESSMENTNAME_DESCRIPTOR)
        field(AUTHOR_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each match assigns the builder property again, so if a key appears twice the last
            // value wins.
            when (findNextFieldIndex()) {
                ASSESSMENTID_DESCRIPTOR.index -> builder.assessmentId = deserializeString()
                ASSESSMENTNAME_DESCRIPTOR.index -> builder.assessmentName = deserializeString()
                AUTHOR_DESCRIPTOR.index -> builder.author = deserializeString()
                // The text is taken as seconds since the Unix epoch; for example, 1600000000
                // becomes the Instant that many seconds after the epoch.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The raw string is mapped to an AssessmentReportStatus through fromValue rather
                // than stored as text.
                STATUS_DESCRIPTOR.index -> builder.status = AssessmentReportStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

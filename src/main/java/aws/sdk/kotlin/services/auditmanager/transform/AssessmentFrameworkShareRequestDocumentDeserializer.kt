/*
 * Reads one JSON object into an AssessmentFrameworkShareRequest by describing its fifteen known
 * keys, walking the object's fields and storing each recognized value on a builder. Field
 * descriptors are declared first, gathered into one object descriptor, and the struct reader then
 * reports, key by key, which descriptor matched so the matching branch can read and convert the
 * value. The builder is the only state, and it is built once the object is fully read.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AssessmentFrameworkShareRequest
import aws.sdk.kotlin.services.auditmanager.model.ShareRequestStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The deserializer must be positioned at the start of the object; the call consumes it through its
 * closing brace.
 */
internal fun deserializeAssessmentFrameworkShareRequestDocument(deserializer: Deserializer): AssessmentFrameworkShareRequest {
    // Keys missing from the input are never assigned, so those properties keep whatever the
    // builder starts with.
    val builder = AssessmentFrameworkShareRequest.Builder()
    // Each descriptor pairs the exact JSON key with the kind of value expected there; a key
    // spelled differently in the input will not match.
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("comment"))
    val COMPLIANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("complianceType"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val CUSTOMCONTROLSCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("customControlsCount"))
    val DESTINATIONACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationAccount"))
    val DESTINATIONREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationRegion"))
    val EXPIRATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("expirationTime"))
    val FRAMEWORKDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("frameworkDescription"))
    val FRAMEWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("frameworkId"))
    val FRAMEWORKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("frameworkName"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdated"))
    val SOURCEACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceAccount"))
    val STANDARDCONTROLSCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("standardControlsCount"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // Registering the fields here gives each descriptor the index that findNextFieldIndex reports,
    // so every descriptor used in the when must be listed.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMENT_DESCRIPTOR)
        field(COMPLIANCETYPE_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(CUSTOMCONTROLSCOUNT_DESCRIPTOR)
        field(DESTINATIONACCOUNT_DESCRIPTOR)
        field(DESTINATIONREGION_DESCRIPTOR)
        field(EXPIRATIONTIME_DESCRIPTOR)
        field(FRAMEWORKDESCRIPTION_DESCRIPTOR)
        field(FRAMEWORKID_DESCRIPTOR)
        field(FRAMEWORKNAME_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATED_DESCRIPTOR)
        field(SOURCEACCOUNT_DESCRIPTOR)
        field(STANDARDCONTROLSCOUNT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // The loop runs until the struct reader signals there are no more keys.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // If a key appears twice, the later value overwrites the earlier one on the builder.
            when (findNextFieldIndex()) {
                COMMENT_DESCRIPTOR.index -> builder.comment = deserializeString()
                COMPLIANCETYPE_DESCRIPTOR.index -> builder.complianceType = deserializeString()
                // The timestamp is read as text and parsed as seconds since the Unix epoch, so a
                // value such as "1600000000" means that many seconds after 1970-01-01 UTC.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                // The two count fields are read as JSON integers, not strings.
                CUSTOMCONTROLSCOUNT_DESCRIPTOR.index -> builder.customControlsCount = deserializeInt()
                DESTINATIONACCOUNT_DESCRIPTOR.index -> builder.destinationAccount = deserializeString()
                DESTINATIONREGION_DESCRIPTOR.index -> builder.destinationRegion = deserializeString()
                EXPIRATIONTIME_DESCRIPTOR.index -> builder.expirationTime = Instant.fromEpochSeconds(deserializeString())
                FRAMEWORKDESCRIPTION_DESCRIPTOR.index -> builder.frameworkDescription = deserializeString()
                FRAMEWORKID_DESCRIPTOR.index -> builder.frameworkId = deserializeString()
                FRAMEWORKNAME_DESCRIPTOR.index -> builder.frameworkName = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATED_DESCRIPTOR.index -> builder.lastUpdated = Instant.fromEpochSeconds(deserializeString())
                SOURCEACCOUNT_DESCRIPTOR.index -> builder.sourceAccount = deserializeString()
                STANDARDCONTROLSCOUNT_DESCRIPTOR.index -> builder.standardControlsCount = deserializeInt()
                // The status text is mapped through ShareRequestStatus.fromValue instead of being
                // stored as a raw string.
                STATUS_DESCRIPTOR.index -> builder.status = ShareRequestStatus.fromValue(deserializeString())
                // A null index means the object has ended, which is the loop's only exit.
                null -> break@loop
                else -> skipValue() // Unknown member
            }
        }
    }

    // Building only after the loop ensures every field present in the object has been applied.
    return builder.build()
}

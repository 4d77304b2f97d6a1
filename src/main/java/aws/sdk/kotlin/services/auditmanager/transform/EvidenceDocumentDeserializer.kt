/*
 * Builds an Evidence from one JSON object with three string keys and one timestamp key. The
 * timestamp arrives as text and is converted to an Instant; the other values are assigned as read.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.Evidence
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Reads one JSON object into an Evidence. Keys it doesn't name are skipped, and absent ones leave
 * their builder property unset.
 */
internal fun deserializeEvidenceDocument(deserializer: Deserializer): Evidence {
    val builder = Evidence.Builder()
    val DATASOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataSource"))
    // evidenceFolderId is read as a plain string; nothing here checks it against any folder.
    val EVIDENCEFOLDERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("evidenceFolderId"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    // The descriptor kind is Timestamp, but the value is fetched with deserializeString and
    // converted afterwards.
    val TIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("time"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASOURCE_DESCRIPTOR)
        field(EVIDENCEFOLDERID_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(TIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATASOURCE_DESCRIPTOR.index -> builder.dataSource = deserializeString()
                EVIDENCEFOLDERID_DESCRIPTOR.index -> builder.evidenceFolderId = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // The text is taken as seconds since the epoch; for example, "1000" gives an
                // Instant 1000 seconds after it. Unparsable text makes the conversion fail rather
                // than leaving time unset.
                TIME_DESCRIPTOR.index -> builder.time = Instant.fromEpochSeconds(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys that were absent leave their properties unset on the returned Evidence.
    return builder.build()
}

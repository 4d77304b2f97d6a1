/*
 * Turns one JSON object into a Framework. Each known key gets a field descriptor, and all the
 * descriptors are registered in one object descriptor. The fields are then read in whatever order
 * they arrive and stored on a Framework.Builder. Each control set in the list is read by
 * deserializeControlSetDocument, tags are read as a string-to-string map, timestamps are parsed
 * from text as epoch seconds, and the type string goes through FrameworkType.fromValue. Keys that
 * have no descriptor are skipped, and the builder is built only after the whole object has been
 * read.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ControlSet
import aws.sdk.kotlin.services.auditmanager.model.Framework
import aws.sdk.kotlin.services.auditmanager.model.FrameworkType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeFrameworkDocument(deserializer: Deserializer): Framework {
    val builder = Framework.Builder()
    // Each JSON name must match its wire key exactly: a key spelled any other way falls through to
    // skipValue, and that builder property stays unset.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPLIANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("complianceType"))
    val CONTROLSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("controlSets"))
    val CONTROLSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlSources"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdBy"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val LASTUPDATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastUpdatedBy"))
    val LOGO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logo"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    // Registering every descriptor here is what lets findNextFieldIndex map an incoming key to the
    // descriptor index that the when branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(ARN_DESCRIPTOR)
        field(COMPLIANCETYPE_DESCRIPTOR)
        field(CONTROLSETS_DESCRIPTOR)
        field(CONTROLSOURCES_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(LASTUPDATEDBY_DESCRIPTOR)
        field(LOGO_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Key order in the input does not matter, and a key that appears twice overwrites its
        // earlier value, because each branch simply assigns the builder property.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPLIANCETYPE_DESCRIPTOR.index -> builder.complianceType = deserializeString()
                CONTROLSETS_DESCRIPTOR.index -> builder.controlSets = deserializeList {
                    val col0 = mutableListOf<ControlSet>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed with deserializeNull and then dropped,
                        // so [a, null, b] yields two control sets, while an empty array yields an
                        // empty list rather than null.
                        val el0 = if (nextHasValue()) {
                            deserializeControlSetDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) {
                            col0.add(el0)
                        }
                    }
                    col0
                }
                CONTROLSOURCES_DESCRIPTOR.index -> builder.controlSources = deserializeString()
                // The timestamp arrives as text and is read as seconds since the Unix epoch;
                // lastUpdatedAt below is handled the same way.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeString().let { aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(it) }
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeString().let { aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(it) }
                LASTUPDATEDBY_DESCRIPTOR.index -> builder.lastUpdatedBy = deserializeString()
                LOGO_DESCRIPTOR.index -> builder.logo = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                TAGS_DESCRIPTOR.index -> builder.tags = deserializeMap {
                    val col0 = mutableMapOf<kotlin.String, kotlin.String>()
                    while (hasNextEntry()) {
                        // Each key is read before its value, and an entry whose value is null is
                        // consumed but left out, so {"env": null, "team": "x"} gives a map holding
                        // only "team".
                        val key0 = key()
                        val value0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            null
                        }
                        if (value0 != null) {
                            col0[key0] = value0
                        }
                    }
                    col0
                }
                // The raw string is turned into a FrameworkType by fromValue, not stored as text.
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString().let { FrameworkType.fromValue(it) }
                // A null index means the object has ended, so the loop stops here, while any key
                // with no matching descriptor is passed over by skipValue so extra fields don't
                // stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Properties whose keys were absent from the input are left at the builder's defaults when
    // build runs.
    return builder.build()
}

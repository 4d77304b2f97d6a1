/*
 * Reads one Control object from a JSON deserializer into a Control.Builder and returns the built
 * result. Each JSON member has a local field descriptor, and all of them are registered in one
 * object descriptor. deserializeStruct then walks the incoming members, matches each member's
 * index against those descriptors, and stores the converted value on the builder. Nested mapping
 * sources are handed to deserializeControlMappingSourceDocument, and tags are read into a string
 * map. Timestamps and the type enum are converted from strings, and any member the descriptor does
 * not list is skipped.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.Control
import aws.sdk.kotlin.services.auditmanager.model.ControlMappingSource
import aws.sdk.kotlin.services.auditmanager.model.ControlType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Builder properties are assigned only when their member appears in the input, so a member missing
 * from the JSON leaves that property unset on the built Control.
 */
internal fun deserializeControlDocument(deserializer: Deserializer): Control {
    val builder = Control.Builder()
    val ACTIONPLANINSTRUCTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("actionPlanInstructions"))
    val ACTIONPLANTITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("actionPlanTitle"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CONTROLMAPPINGSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("controlMappingSources"))
    val CONTROLSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlSources"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdBy"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val LASTUPDATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastUpdatedBy"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TESTINGINFORMATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("testingInformation"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    // Each field() call gives its descriptor the index that findNextFieldIndex reports for that
    // member, so a descriptor must be registered here before its branch below can ever match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONPLANINSTRUCTIONS_DESCRIPTOR)
        field(ACTIONPLANTITLE_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CONTROLMAPPINGSOURCES_DESCRIPTOR)
        field(CONTROLSOURCES_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(LASTUPDATEDBY_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TESTINGINFORMATION_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index means the object has no members left, while an index matching none of
            // the branches falls to skipValue, which consumes that member's value so the loop can
            // continue.
            when (findNextFieldIndex()) {
                ACTIONPLANINSTRUCTIONS_DESCRIPTOR.index -> builder.actionPlanInstructions = deserializeString()
                ACTIONPLANTITLE_DESCRIPTOR.index -> builder.actionPlanTitle = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Null elements are dropped rather than stored, so the input [a, null, b] yields a
                // list of two mapping sources.
                CONTROLMAPPINGSOURCES_DESCRIPTOR.index -> builder.controlMappingSources = deserializeList(CONTROLMAPPINGSOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<ControlMappingSource>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            // The outer deserializer is passed on, so the nested function reads
                            // the current element as a whole object before the loop checks for the
                            // next element.
                            aws.sdk.kotlin.services.auditmanager.transform.deserializeControlMappingSourceDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                CONTROLSOURCES_DESCRIPTOR.index -> builder.controlSources = deserializeString()
                // The timestamp arrives as a string of epoch seconds, and Instant.fromEpochSeconds
                // parses it here.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = Instant.fromEpochSeconds(deserializeString())
                LASTUPDATEDBY_DESCRIPTOR.index -> builder.lastUpdatedBy = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // If a key appears twice, the later entry overwrites the earlier one in the map.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializeMap(TAGS_DESCRIPTOR) {
                    val col1 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        val v0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            null
                        }
                        // A null value skips the assignment through continue, so
                        // {"a":"x","b":null} produces a map holding only "a".
                        col1[key0] = v0 ?: continue
                    }
                    col1
                }
                TESTINGINFORMATION_DESCRIPTOR.index -> builder.testingInformation = deserializeString()
                // The type string is converted to the enum through ControlType.fromValue instead
                // of being stored as raw text.
                TYPE_DESCRIPTOR.index -> builder.type = ControlType.fromValue(deserializeString())
                // The labelled break leaves the while loop itself, because a plain break inside
                // when would not exit the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The builder is built after every member has been read, whether or not each member appeared
    // in the input.
    return builder.build()
}

/*
 * Reads one JSON object into an AssessmentControlSet, taking its fields in whatever order they
 * appear. Each field descriptor is registered in an object descriptor. findNextFieldIndex then
 * yields the index of the next recognised key, and the matching branch writes the value into a
 * shared builder. The three list fields are read element by element through nested document
 * deserializers that use the same deserializer, so the read position moves through each array. The
 * loop ends when no field index is returned, and only then is the builder turned into the result.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AssessmentControlSet
import aws.sdk.kotlin.services.auditmanager.model.ControlSetStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The deserializer must be positioned at the start of the control-set object, and it is left just
 * past that object's end.
 */
fun deserializeAssessmentControlSetDocument(deserializer: Deserializer): AssessmentControlSet {
    val builder = AssessmentControlSet.Builder()
    // The JSON names must match the wire keys exactly. The List kind tells the deserializer to
    // expect an array for this key.
    val CONTROLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("controls"))
    val DELEGATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("delegations"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val MANUALEVIDENCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("manualEvidenceCount"))
    val ROLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("roles"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val SYSTEMEVIDENCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("systemEvidenceCount"))
    // Only descriptors added here can be matched by name. A key with no registered descriptor
    // reaches the else branch and is skipped.
    val descriptorBuilder = SdkObjectDescriptor.Builder()
    descriptorBuilder.field(CONTROLS_DESCRIPTOR)
    descriptorBuilder.field(DELEGATIONS_DESCRIPTOR)
    descriptorBuilder.field(DESCRIPTION_DESCRIPTOR)
    descriptorBuilder.field(ID_DESCRIPTOR)
    descriptorBuilder.field(MANUALEVIDENCECOUNT_DESCRIPTOR)
    descriptorBuilder.field(ROLES_DESCRIPTOR)
    descriptorBuilder.field(STATUS_DESCRIPTOR)
    descriptorBuilder.field(SYSTEMEVIDENCECOUNT_DESCRIPTOR)
    val OBJ_DESCRIPTOR = descriptorBuilder.build()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each time the key appears, a fresh list is built and assigned. A repeated
                // "controls" key therefore replaces the earlier list rather than appending to it.
                CONTROLS_DESCRIPTOR.index -> builder.controls = buildList {
                    deserializer.deserializeList(CONTROLS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // deserializeNull consumes a JSON null element so the cursor still
                            // advances. The null is then dropped, so [a, null, b] gives a list of
                            // two controls.
                            val el0 = if (nextHasValue()) {
                                deserializeAssessmentControlDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            el0?.let { add(it) }
                        }
                    }
                }
                // Works the same way as controls, with each element read by
                // deserializeDelegationDocument and null elements dropped.
                DELEGATIONS_DESCRIPTOR.index -> builder.delegations = buildList {
                    deserializer.deserializeList(DELEGATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeDelegationDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            el0?.let { add(it) }
                        }
                    }
                }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // Reads a JSON number as an Int. systemEvidenceCount below is read the same way.
                MANUALEVIDENCECOUNT_DESCRIPTOR.index -> builder.manualEvidenceCount = deserializeInt()
                // Roles follow the same list pattern, and null entries are discarded here too.
                ROLES_DESCRIPTOR.index -> builder.roles = buildList {
                    deserializer.deserializeList(ROLES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeRoleDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            el0?.let { add(it) }
                        }
                    }
                }
                // A JSON null status is passed over by findNextFieldIndex, so status stays null.
                STATUS_DESCRIPTOR.index -> builder.status = ControlSetStatus.fromValue(deserializeString())
                SYSTEMEVIDENCECOUNT_DESCRIPTOR.index -> builder.systemEvidenceCount = deserializeInt()
                // A null index means the object has no more fields. Unknown keys go to skipValue,
                // so extra fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any field absent from the JSON keeps the builder's default value.
    return builder.build()
}

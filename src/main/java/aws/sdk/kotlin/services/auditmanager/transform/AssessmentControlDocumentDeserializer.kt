/*
 * Reads one JSON object into an AssessmentControl. It first describes the nine expected fields and
 * registers them in OBJ_DESCRIPTOR. It then walks the object's fields in whatever order they
 * arrive, setting the matching property on a builder. The comments and evidenceSources arrays are
 * read element by element, and each comment object is handed to deserializeControlCommentDocument.
 * The response and status strings are mapped through the fromValue functions of their enum types
 * before the builder is built.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AssessmentControl
import aws.sdk.kotlin.services.auditmanager.model.ControlComment
import aws.sdk.kotlin.services.auditmanager.model.ControlResponse
import aws.sdk.kotlin.services.auditmanager.model.ControlStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAssessmentControlDocument(deserializer: Deserializer): AssessmentControl {
    val builder = AssessmentControl.Builder()
    // The descriptors are rebuilt on every call, and the when below matches on the index each one
    // gets once added to OBJ_DESCRIPTOR.
    val ASSESSMENTREPORTEVIDENCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("assessmentReportEvidenceCount"))
    val COMMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("comments"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val EVIDENCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("evidenceCount"))
    val EVIDENCESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("evidenceSources"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val RESPONSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("response"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTREPORTEVIDENCECOUNT_DESCRIPTOR)
        field(COMMENTS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EVIDENCECOUNT_DESCRIPTOR)
        field(EVIDENCESOURCES_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RESPONSE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields are matched by index, not by position, so JSON key order does not matter, and
            // a repeated key overwrites the earlier value.
            when (findNextFieldIndex()) {
                ASSESSMENTREPORTEVIDENCECOUNT_DESCRIPTOR.index -> builder.assessmentReportEvidenceCount = deserializeInt()
                // The nested deserializeList reuses the same deserializer, so each comment element
                // is read from the same stream position by deserializeControlCommentDocument.
                COMMENTS_DESCRIPTOR.index -> builder.comments = deserializer.deserializeList(COMMENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<ControlComment>()
                    while (hasNextElement()) {
                        // A JSON null element goes through deserializeNull and is then dropped by
                        // the check below, so [c1, null, c2] yields a list of two comments.
                        val el0 = if (nextHasValue()) deserializeControlCommentDocument(deserializer) else deserializeNull()
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                EVIDENCECOUNT_DESCRIPTOR.index -> builder.evidenceCount = deserializeInt()
                EVIDENCESOURCES_DESCRIPTOR.index -> builder.evidenceSources = deserializer.deserializeList(EVIDENCESOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Evidence sources follow the same rule as comments, so null entries never
                        // reach the list and ["a", null] becomes ["a"].
                        val el0 = if (nextHasValue()) deserializeString() else deserializeNull()
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // A JSON null response or status is passed over by findNextFieldIndex, so the field
                // stays null.
                RESPONSE_DESCRIPTOR.index -> builder.response = ControlResponse.fromValue(deserializeString())
                STATUS_DESCRIPTOR.index -> builder.status = ControlStatus.fromValue(deserializeString())
                // A null index means the object has no more fields; any key not matched above
                // falls to skipValue, so unknown fields are read past instead of failing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any field absent from the JSON keeps whatever value the builder started with, because the
    // loop only assigns keys it actually meets.
    return builder.build()
}

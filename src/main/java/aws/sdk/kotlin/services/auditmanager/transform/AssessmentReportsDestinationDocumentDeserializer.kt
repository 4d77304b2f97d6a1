/*
 * Reads one JSON object into an AssessmentReportsDestination, setting the destination string and
 * the destination type, which is converted from its wire string to the enum. Keys other than these
 * two are skipped, and an absent key leaves its builder property unset.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AssessmentReportDestinationType
import aws.sdk.kotlin.services.auditmanager.model.AssessmentReportsDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAssessmentReportsDestinationDocument(deserializer: Deserializer): AssessmentReportsDestination {
    val builder = AssessmentReportsDestination.Builder()
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destination"))
    val DESTINATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATION_DESCRIPTOR)
        field(DESTINATIONTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The loop runs until findNextFieldIndex returns null at the end of the object. Each
            // field matched by index is assigned, and any other value is skipped.
            when (findNextFieldIndex()) {
                DESTINATION_DESCRIPTOR.index -> builder.destination = deserializeString()
                DESTINATIONTYPE_DESCRIPTOR.index -> builder.destinationType = AssessmentReportDestinationType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

/*
 * Writes an AssessmentReportsDestination as a JSON object, using the same two field names the
 * matching deserializer reads. Properties that are null are omitted from the output.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AssessmentReportsDestination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAssessmentReportsDestinationDocument(serializer: Serializer, input: AssessmentReportsDestination) {
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destination"))
    val DESTINATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATION_DESCRIPTOR)
        field(DESTINATIONTYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its value string. Fields are emitted in this order, with the type
        // before the destination, and each one is left out entirely when null.
        input.destinationType?.let { field(DESTINATIONTYPE_DESCRIPTOR, it.value) }
        input.destination?.let { field(DESTINATION_DESCRIPTOR, it) }
    }
}

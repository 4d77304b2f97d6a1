package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AwsService
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes an AwsService as a JSON object. A null property is left out rather than written as null.
 */
internal fun serializeAwsServiceDocument(serializer: Serializer, input: AwsService) {
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    // Only serviceName is registered, so only that key can be written.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
    }
    // With serviceName null the result is an empty object {}, not one holding a null value.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it) }
    }
}

/*
 * Builds an AwsService from one JSON object, reading only the "serviceName" string through the
 * same descriptor-index loop that the other document deserializers use.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AwsService
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into an AwsService. Keys it doesn't name are skipped, and absent ones leave
 * their builder property unset.
 */
internal fun deserializeAwsServiceDocument(deserializer: Deserializer): AwsService {
    val builder = AwsService.Builder()
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For {"serviceName":"s3","x":1}, serviceName is set to "s3" and the value of x is
                // skipped.
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // If the key never appeared, build() runs on a builder whose serviceName is still unset.
    return builder.build()
}

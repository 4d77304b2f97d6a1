/*
 * Writes a Scope as a JSON object whose awsAccounts and awsServices members are arrays, passing
 * each element to the matching account or service document serializer. It uses the same member
 * names that deserializeScopeDocument reads.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.Scope
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeScopeDocument(serializer: Serializer, input: Scope) {
    val AWSACCOUNTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("awsAccounts"))
    val AWSSERVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("awsServices"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSACCOUNTS_DESCRIPTOR)
        field(AWSSERVICES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list is omitted entirely, while an empty list is still written, as an empty JSON
        // array.
        if (input.awsAccounts != null) {
            listField(AWSACCOUNTS_DESCRIPTOR) {
                for (el0 in input.awsAccounts) {
                    // Each element is wrapped with serializeAwsAccountDocument so the nested
                    // serializer writes it as an object inside the array, keeping list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeAwsAccountDocument))
                }
            }
        }
        if (input.awsServices != null) {
            listField(AWSSERVICES_DESCRIPTOR) {
                for (el0 in input.awsServices) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeAwsServiceDocument))
                }
            }
        }
    }
}

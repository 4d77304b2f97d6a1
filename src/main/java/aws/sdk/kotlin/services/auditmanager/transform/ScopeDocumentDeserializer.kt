/*
 * Reads a JSON object into a Scope by walking its members one at a time and filling a
 * Scope.Builder, which is built once the object has no members left. Both members are lists, read
 * element by element, with each element handed to deserializeAwsAccountDocument or
 * deserializeAwsServiceDocument. Members that match neither descriptor are skipped, so extra keys
 * in the input do not cause a failure.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AwsAccount
import aws.sdk.kotlin.services.auditmanager.model.AwsService
import aws.sdk.kotlin.services.auditmanager.model.Scope
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeScopeDocument(deserializer: Deserializer): Scope {
    val builder = Scope.Builder()
    val AWSACCOUNTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("awsAccounts"))
    val AWSSERVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("awsServices"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSACCOUNTS_DESCRIPTOR)
        field(AWSSERVICES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields the index of the descriptor matching the next member name,
            // or null once the object is exhausted, so this loop runs once per member in input
            // order.
            when(findNextFieldIndex()) {
                // Assignment means a repeated awsAccounts member replaces the earlier list rather
                // than adding to it; the same holds for awsServices.
                AWSACCOUNTS_DESCRIPTOR.index -> builder.awsAccounts =
                    deserializer.deserializeList(AWSACCOUNTS_DESCRIPTOR) {
                        val col0 = mutableListOf<AwsAccount>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeAwsAccountDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                AWSSERVICES_DESCRIPTOR.index -> builder.awsServices =
                    deserializer.deserializeList(AWSSERVICES_DESCRIPTOR) {
                        val col0 = mutableListOf<AwsService>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeAwsServiceDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A member absent from the input leaves its builder property unset instead of making it an
    // empty list.
    return builder.build()
}

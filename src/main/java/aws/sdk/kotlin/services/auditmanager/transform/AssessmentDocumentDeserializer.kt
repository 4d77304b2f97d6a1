/*
 * Reads one JSON assessment object into an Assessment by matching each key against registered
 * field descriptors and filling a builder. Scalar arn is read directly. The three struct fields
 * are handed to their own document deserializers, which consume the nested object from the same
 * deserializer. Tags are read as a string map. The loop stops when no further field index is
 * returned, and the builder is then built.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.Assessment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAssessmentDocument(deserializer: Deserializer): Assessment {
    val builder = Assessment.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    // The Struct kind marks keys whose values are whole JSON objects. Each one is parsed by a
    // nested deserializer rather than read as a single scalar.
    val AWSACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("awsAccount"))
    val FRAMEWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("framework"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metadata"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val descriptorBuilder = SdkObjectDescriptor.Builder()
    descriptorBuilder.field(ARN_DESCRIPTOR)
    descriptorBuilder.field(AWSACCOUNT_DESCRIPTOR)
    descriptorBuilder.field(FRAMEWORK_DESCRIPTOR)
    descriptorBuilder.field(METADATA_DESCRIPTOR)
    descriptorBuilder.field(TAGS_DESCRIPTOR)
    val OBJ_DESCRIPTOR = descriptorBuilder.build()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                AWSACCOUNT_DESCRIPTOR.index -> builder.awsAccount = deserializeAwsAccountDocument(deserializer)
                FRAMEWORK_DESCRIPTOR.index -> builder.framework = deserializeAssessmentFrameworkDocument(deserializer)
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeAssessmentMetadataDocument(deserializer)
                // Each key is read before its value, and a null value's token is still consumed.
                // For example, {"a":"x","b":null} becomes a map holding only a to x.
                TAGS_DESCRIPTOR.index -> builder.tags = buildMap {
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            val key0 = key()
                            val value0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                null
                            }
                            // entries with a null value are skipped
                            value0?.let { this@buildMap.put(key0, it) }
                        }
                    }
                }
                // The loop ends once the object has no more fields. Unrecognised keys are skipped
                // by the else branch.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields never seen in the JSON stay at the builder's defaults.
    return builder.build()
}

/*
 * Builds the HTTP request for UpdateSettings: a PUT to /settings whose JSON body comes from
 * serializeUpdateSettingsOperationBody. That function declares the two top-level JSON keys as
 * descriptors. It then writes the destination through
 * serializeAssessmentReportsDestinationDocument and each process owner through
 * serializeRoleDocument.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.UpdateSettingsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateSettingsOperationSerializer : HttpSerialize<UpdateSettingsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Method and path are fixed, and no input property goes into the URL, query or headers;
        // everything travels in the body.
        builder.method = HttpMethod.PUT
        builder.url {
            path = "/settings"
        }
        val payload = serializeUpdateSettingsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing adds the header only when no Content-Type is already set.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Builds the JSON request body for UpdateSettings. A null property is left out of the body, while
 * an empty list of process owners is still written as [].
 */
internal fun serializeUpdateSettingsOperationBody(context: ExecutionContext, input: UpdateSettingsRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors give each JSON key name and its kind, a struct for the destination and a
    // list for the owners.
    val DEFAULTASSESSMENTREPORTSDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("defaultAssessmentReportsDestination"))
    val DEFAULTPROCESSOWNERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("defaultProcessOwners"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTASSESSMENTREPORTSDESTINATION_DESCRIPTOR)
        field(DEFAULTPROCESSOWNERS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.defaultAssessmentReportsDestination?.let {
            // The destination is written as a nested JSON object under its key.
            field(DEFAULTASSESSMENTREPORTSDESTINATION_DESCRIPTOR, it) { destination ->
                serializeAssessmentReportsDestinationDocument(this, destination)
            }
        }
        input.defaultProcessOwners?.let { roles ->
            listField(DEFAULTPROCESSOWNERS_DESCRIPTOR) {
                // Roles are written in list order, each as its own object, so two owners give
                // [{...},{...}].
                for (el0 in roles) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeRoleDocument))
                }
            }
        }
    }
    // When both properties are null, the struct still has its braces, so the body is {}.
    return serializer.toByteArray()
}

/*
 * Builds the HTTP request for an UpdateControl call. It is a PUT whose path carries the
 * label-encoded control id and whose JSON body comes from serializeUpdateControlOperationBody.
 * serialize sets the method, path and body in that order, then adds a Content-Type header only if
 * none is present.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.UpdateControlRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class UpdateControlOperationSerializer: HttpSerialize<UpdateControlRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateControlRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.PUT
            url {
                // encodeLabel encodes the id so that reserved characters such as "/" stay inside
                // one path segment instead of splitting the path.
                path = ("/controls/${input.controlId.toString().encodeLabel()}")
            }
            body = ByteArrayContent(serializeUpdateControlOperationBody(context, input))
            // The body is always a ByteArrayContent, so this check passes even when every field is
            // null; setMissing leaves any Content-Type already set untouched.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/json")
            }
        }
    }
}

/**
 * Builds the JSON request body for UpdateControl. The control id travels in the path, so only the
 * control's text fields are written; a null one is left out.
 */
internal fun serializeUpdateControlOperationBody(context: ExecutionContext, input: UpdateControlRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a JSON key with the string kind used to write it.
    val ACTIONPLANINSTRUCTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("actionPlanInstructions"))
    val ACTIONPLANTITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("actionPlanTitle"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TESTINGINFORMATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("testingInformation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONPLANINSTRUCTIONS_DESCRIPTOR)
        field(ACTIONPLANTITLE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TESTINGINFORMATION_DESCRIPTOR)
    }
    // Keys are written in the order of these calls; for example, a request with only name "X" set
    // yields the object {"name":"X"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.actionPlanInstructions?.let { field(ACTIONPLANINSTRUCTIONS_DESCRIPTOR, it) }
        input.actionPlanTitle?.let { field(ACTIONPLANTITLE_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.testingInformation?.let { field(TESTINGINFORMATION_DESCRIPTOR, it) }
    }
    // The finished JSON text is returned as bytes, ready to be wrapped as the request body.
    return serializer.toByteArray()
}

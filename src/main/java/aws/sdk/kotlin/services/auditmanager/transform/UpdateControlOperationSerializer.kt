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

class UpdateControlOperationSerializer: HttpSerialize<UpdateControlRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateControlRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.PUT
            url {
                // The control ID is encoded as a single path label, so characters such as '/'
                // cannot split the route.
                path = ("/controls/${input.controlId.toString().encodeLabel()}")
            }
            body = ByteArrayContent(serializeUpdateControlOperationBody(context, input))
            if (body !is HttpBody.Empty) {
                // setMissing keeps any Content-Type already set on the builder.
                headers.setMissing("Content-Type", "application/json")
            }
        }
    }
}

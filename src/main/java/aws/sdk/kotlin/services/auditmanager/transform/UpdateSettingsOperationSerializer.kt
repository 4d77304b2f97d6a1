package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.UpdateSettingsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class UpdateSettingsOperationSerializer : HttpSerialize<UpdateSettingsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // UpdateSettings maps to PUT /settings, with the request serialized into the JSON body.
        builder.method = HttpMethod.PUT
        builder.url {
            path = "/settings"
        }
        val payload = serializeUpdateSettingsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already on the builder; an empty body gets no
        // Content-Type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

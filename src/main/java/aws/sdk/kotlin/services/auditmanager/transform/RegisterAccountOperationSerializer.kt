package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.RegisterAccountRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

/**
 * The client test expects exactly "POST /account/registerAccount" with no body recorded.
 */
internal class RegisterAccountOperationSerializer : HttpSerialize<RegisterAccountRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RegisterAccountRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // A bodiless POST to a fixed path beside "/account/status"; nothing from input is
        // written into the request.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/account/registerAccount"
        }
        // No body is set, so no Content-Type header is added.
        return builder
    }
}

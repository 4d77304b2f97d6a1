/*
 * Builds the HTTP request for GetAccountStatus as a GET to the fixed path /account/status. The
 * input is never read, so serialize sets no body, query string or extra headers.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetAccountStatusRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class GetAccountStatusOperationSerializer : HttpSerialize<GetAccountStatusRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAccountStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET

        builder.url {
            path = "/account/status"
        }

        return builder
    }
}

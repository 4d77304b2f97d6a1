/*
 * Builds the GET request for listing control insights by control domain, using the fixed path
 * /insights/controls with the request's optional inputs as query parameters.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ListControlInsightsByControlDomainRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ListControlInsightsByControlDomainOperationSerializer : HttpSerialize<ListControlInsightsByControlDomainRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListControlInsightsByControlDomainRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/insights/controls"
            // Each parameter is appended only when its input is non-null, so a request with all
            // three unset produces the bare path. maxResults is rendered through a string
            // template, so 25 becomes "25".
            parameters {
                input.controlDomainId?.let { append("controlDomainId", it) }
                input.maxResults?.let { append("maxResults", "$it") }
                input.nextToken?.let { append("nextToken", it) }
            }
        }
        return builder
    }
}

/*
 * Builds the paged GET request that lists control-domain insights. It uses a fixed path and adds
 * maxResults and nextToken as query parameters only when they are set; there is no body.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class ListControlDomainInsightsOperationSerializer : HttpSerialize<ListControlDomainInsightsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListControlDomainInsightsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The path is fixed and takes no id, unlike the by-assessment listing the tests call
            // at "/insights/control-domains-by-assessment".
            path = "/insights/control-domains"
            parameters {
                // Only non-null inputs become query parameters; absent ones are left out.
                input.maxResults?.let { append("maxResults", it.toString()) }
                // For maxResults 3 and no token the URL is
                // "/insights/control-domains?maxResults=3".
                input.nextToken?.let { append("nextToken", it) }
            }
        }
        return builder
    }
}

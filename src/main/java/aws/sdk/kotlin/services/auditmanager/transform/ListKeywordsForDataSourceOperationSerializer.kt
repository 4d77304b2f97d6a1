/*
 * Builds the HTTP GET request for listing data-source keywords, using the fixed path
 * /dataSourceKeywords and up to three query parameters. Each parameter is appended only when its
 * input field is non-null, so an empty request produces the bare path with no parameters. No
 * request body is set.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ListKeywordsForDataSourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ListKeywordsForDataSourceOperationSerializer : HttpSerialize<ListKeywordsForDataSourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListKeywordsForDataSourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/dataSourceKeywords"
            parameters {
                // The number is sent as text, so maxResults 25 becomes maxResults=25.
                input.maxResults?.let { append("maxResults", it.toString()) }
                input.nextToken?.let { append("nextToken", it) }
                // source is sent as its value string, not as the object itself.
                input.source?.let { append("source", it.value) }
            }
        }
        return builder
    }
}

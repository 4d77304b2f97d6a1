/*
 * Builds the GET request for listing a resource's tags, with the path "/tags/" followed by the
 * label-encoded resource ARN; no body or headers are set here.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class ListTagsForResourceOperationSerializer() : HttpSerialize<ListTagsForResourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListTagsForResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
                builder.url {
            val pathSegments = listOf(
                "tags",
                input.resourceArn.toString().encodeLabel(),
            )
            // The prefix supplies the leading slash, so the segments ["tags", encodedArn] join to
            // "/tags/encodedArn".
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
                return builder
    }

}

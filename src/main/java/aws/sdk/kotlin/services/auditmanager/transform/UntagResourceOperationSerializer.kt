/*
 * Builds the HTTP request that removes tags from a resource: a DELETE whose path is the tags
 * segment followed by the encoded resource ARN, with the tag keys sent as query parameters.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class UntagResourceOperationSerializer : HttpSerialize<UntagResourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The ARN is label-encoded so its characters stay inside a single path segment;
            // joining with a leading slash gives /tags/<encoded ARN>.
            val pathSegments = listOf("tags", input.resourceArn.toString().encodeLabel())
            path = pathSegments.joinToString(separator = "/", prefix = "/")
            parameters {
                // A null or empty key list adds no tagKeys parameter; otherwise each key is
                // appended as its own tagKeys value.
                if (input.tagKeys?.isNotEmpty() == true) appendAll("tagKeys", input.tagKeys)
            }
        }
        return builder
    }
}

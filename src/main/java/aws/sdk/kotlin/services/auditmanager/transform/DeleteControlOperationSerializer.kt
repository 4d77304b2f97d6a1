/*
 * Builds the HTTP request that deletes one control: a DELETE with no body, sent to the fixed
 * segment controls followed by the request's controlId escaped with encodeLabel, so an id of c7
 * yields /controls/c7.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.DeleteControlRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class DeleteControlOperationSerializer : HttpSerialize<DeleteControlRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteControlRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The prefix "/" on joinToString supplies the leading slash, and no trailing slash is
            // added.
            val segments = listOf("controls", "${input.controlId}".encodeLabel())
            path = segments.joinToString(prefix = "/", separator = "/")
        }
        return builder
    }
}

/*
 * Builds the outgoing HTTP request that fetches one evidence folder: a GET whose path carries the
 * assessment, control set and folder ids, and nothing else is set.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetEvidenceFolderOperationSerializer : HttpSerialize<GetEvidenceFolderRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetEvidenceFolderRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET
        builder.url {
            // Each id goes through toString and encodeLabel before joining, so for ids a1, c2 and
            // f3 the path becomes /assessments/a1/controlSets/c2/evidenceFolders/f3.
            path = listOf("assessments",input.assessmentId.toString().encodeLabel(),"controlSets",input.controlSetId.toString().encodeLabel(),"evidenceFolders",input.evidenceFolderId.toString().encodeLabel()).joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}

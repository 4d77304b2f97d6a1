/*
 * Builds the GET request for one piece of evidence by placing four label-encoded ids between fixed
 * segments of the path. The request carries no query or body.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetEvidenceOperationSerializer : HttpSerialize<GetEvidenceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetEvidenceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // For ids a1, cs1, f1 and e1 this gives
            // "/assessments/a1/controlSets/cs1/evidenceFolders/f1/evidence/e1"; each id is
            // label-encoded before it is placed.
            path = "/assessments/${input.assessmentId.toString().encodeLabel()}/controlSets/${input.controlSetId.toString().encodeLabel()}/evidenceFolders/${input.evidenceFolderId.toString().encodeLabel()}/evidence/${input.evidenceId.toString().encodeLabel()}"
        }
        return builder
    }
}

/*
 * Builds the HTTP GET request for fetching evidence folders by assessment control. The three
 * identifiers from the input become path segments. The optional paging values become query
 * parameters only when they are set.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentControlRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetEvidenceFoldersByAssessmentControlOperationSerializer : HttpSerialize<GetEvidenceFoldersByAssessmentControlRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetEvidenceFoldersByAssessmentControlRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET

        builder.url {
            // Each identifier is passed through encodeLabel so that reserved characters in an id
            // are escaped instead of being read as extra path structure.
            path = "/assessments/${input.assessmentId.toString().encodeLabel()}/evidenceFolders-by-assessment-control/${input.controlSetId.toString().encodeLabel()}/${input.controlId.toString().encodeLabel()}"
            parameters {
                // Null values add no query parameter at all. For example, maxResults = 50 with no
                // nextToken gives only maxResults=50.
                input.maxResults?.let { append("maxResults", it.toString()) }
                input.nextToken?.let { append("nextToken", it) }
            }
        }

        return builder
    }
}

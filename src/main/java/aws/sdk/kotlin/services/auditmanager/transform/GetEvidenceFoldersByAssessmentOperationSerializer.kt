/*
 * Builds the GET request that lists one assessment's evidence folders: the assessment id goes into
 * the path and the optional paging values go into the query string.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

public class GetEvidenceFoldersByAssessmentOperationSerializer : HttpSerialize<GetEvidenceFoldersByAssessmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetEvidenceFoldersByAssessmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            val segments = mutableListOf<String>()
            segments.add("assessments")
            // Encoded as a single label so the id stays one path segment.
            segments.add(input.assessmentId.toString().encodeLabel())
            segments.add("evidenceFolders")
            // For id "a1" the path becomes "/assessments/a1/evidenceFolders".
            path = segments.joinToString(prefix = "/", separator = "/")

            parameters {
                // Each paging value is appended only when set; a null one is left out of the URL
                // entirely.
                if (input.maxResults != null) {
                    append("maxResults", input.maxResults.toString())
                }
                if (input.nextToken != null) {
                    append("nextToken", input.nextToken)
                }
            }
        }

        return builder
    }
}

/*
 * Builds a bodiless GET request to a fixed path for listing assessment framework share requests,
 * adding only the optional inputs that are set as query parameters.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworkShareRequestsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ListAssessmentFrameworkShareRequestsOperationSerializer : HttpSerialize<ListAssessmentFrameworkShareRequestsRequest> {

    override suspend fun serialize(context: ExecutionContext, input: ListAssessmentFrameworkShareRequestsRequest) : HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET

        builder.url {
            path = "/assessmentFrameworkShareRequests"
            parameters {
                // Each parameter is appended only when non-null, and maxResults is sent as decimal
                // text, so maxResults 10 with no token or type produces a single maxResults=10
                // parameter.
                input.maxResults?.let{ append("maxResults", it.toString()) }
                input.nextToken?.let{ append("nextToken", it) }
                // requestType is sent as its value string, not its Kotlin enum name.
                input.requestType?.let{ append("requestType", it.value) }
            }
            
        }
        return builder
    }
    
}

/*
 * Builds the HTTP request for listing control domain insights by assessment: a GET with no body to
 * a fixed path, with every input sent as a query parameter. The only request method, serialize,
 * makes a new builder on each call.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsByAssessmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class ListControlDomainInsightsByAssessmentOperationSerializer() : HttpSerialize<ListControlDomainInsightsByAssessmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListControlDomainInsightsByAssessmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/insights/control-domains-by-assessment"
            parameters {
                // Each parameter is appended only when set, so a null field is left out of the
                // query rather than sent empty. maxResults is written as a decimal string, so 25
                // becomes "25".
                input.assessmentId?.let{append("assessmentId", it)}
                input.maxResults?.let{append("maxResults", it.toString())}
                input.nextToken?.let{append("nextToken", it)}
            }
            
        }
        return builder
    }
}

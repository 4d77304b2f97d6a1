package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListControlDomainInsightsOperationDeserializer : HttpDeserialize<ListControlDomainInsightsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListControlDomainInsightsResponse {
        // A non-success status always throws, so a response is never built for an error.
        if (!response.status.isSuccess()) throwListControlDomainInsightsError(context, response)

        val builder = ListControlDomainInsightsResponse.Builder()
        // When readAll yields null, the builder stays unset and an empty response is returned.
        response.body.readAll()?.let { payload -> 
            deserializeListControlDomainInsightsOperationBody(builder, payload)
        }
        return builder.build()
    }
}

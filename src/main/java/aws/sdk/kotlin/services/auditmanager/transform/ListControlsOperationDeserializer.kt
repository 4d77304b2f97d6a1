package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ListControlsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListControlsOperationDeserializer : HttpDeserialize<ListControlsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListControlsResponse {
        // A non-success status is routed to the error path before any builder is made.
        if (!response.status.isSuccess()) {
            throwListControlsError(context, response)
        }
        val builder = ListControlsResponse.Builder()
        // An absent body leaves the builder untouched, so every response field stays at its
        // default.
        response.body.readAll()?.let { deserializeListControlsOperationBody(builder, it) }
        return builder.build()
    }
}

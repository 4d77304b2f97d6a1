package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ListNotificationsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListNotificationsOperationDeserializer : HttpDeserialize<ListNotificationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListNotificationsResponse {
        // Any non-success status throws, so the builder below runs only for successful responses.
        if (!response.status.isSuccess()) throwListNotificationsError(context, response)

        val builder = ListNotificationsResponse.Builder()
        // An empty body yields a response with every field unset instead of a parse failure.
        response.body.readAll()?.let { deserializeListNotificationsOperationBody(builder, it) }
        return builder.build()
    }
}

package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.DeregisterAccountResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeregisterAccountOperationDeserializer : HttpDeserialize<DeregisterAccountResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeregisterAccountResponse {
        // Non-success statuses throw here, before any body parsing.
        if (!response.status.isSuccess()) {
            throwDeregisterAccountError(context, response)
        }

        val builder = DeregisterAccountResponse.Builder()

        // The body is optional: when readAll yields null, nothing is parsed and an empty response
        // is built.
        response.body.readAll()?.let { payload -> deserializeDeregisterAccountOperationBody(builder, payload) }

        return builder.build()
    }
}

package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetAccountStatusResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetAccountStatusOperationDeserializer : HttpDeserialize<GetAccountStatusResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAccountStatusResponse {
        // throwGetAccountStatusError returns Nothing, so any non-success status ends here and
        // never reaches the builder.
        if (!response.status.isSuccess()) {
            throwGetAccountStatusError(context, response)
        }

        val builder = GetAccountStatusResponse.Builder()

        // A null body skips parsing, leaving the response with no fields set.
        response.body.readAll()?.let { deserializeGetAccountStatusOperationBody(builder, it) }

        return builder.build()
    }
}

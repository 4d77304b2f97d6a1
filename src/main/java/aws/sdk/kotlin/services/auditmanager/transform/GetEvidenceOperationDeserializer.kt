package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class GetEvidenceOperationDeserializer : HttpDeserialize<GetEvidenceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetEvidenceResponse {
        // Non-success statuses never reach body parsing. The error path always throws.
        if (!response.status.isSuccess()) throw throwGetEvidenceError(context, response)

        val builder = GetEvidenceResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, the response is built from the builder's unset defaults.
        if (payload != null) {
            deserializeGetEvidenceOperationBody(builder, payload)
        }

        return builder.build()
    }
}

package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class BatchDeleteDelegationByAssessmentOperationDeserializer : HttpDeserialize<BatchDeleteDelegationByAssessmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BatchDeleteDelegationByAssessmentResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwBatchDeleteDelegationByAssessmentError(context, response)

        val builder = BatchDeleteDelegationByAssessmentResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeBatchDeleteDelegationByAssessmentOperationBody(builder, it) }
        return builder.build()
    }
}

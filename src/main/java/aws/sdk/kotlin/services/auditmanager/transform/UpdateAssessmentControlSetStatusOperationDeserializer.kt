package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateAssessmentControlSetStatusOperationDeserializer : HttpDeserialize<UpdateAssessmentControlSetStatusResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateAssessmentControlSetStatusResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwUpdateAssessmentControlSetStatusError(context, response)

        val builder = UpdateAssessmentControlSetStatusResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeUpdateAssessmentControlSetStatusOperationBody(builder, it) }
        return builder.build()
    }
}

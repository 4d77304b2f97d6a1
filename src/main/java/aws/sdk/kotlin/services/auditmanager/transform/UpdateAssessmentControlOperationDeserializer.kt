package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateAssessmentControlOperationDeserializer : HttpDeserialize<UpdateAssessmentControlResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateAssessmentControlResponse {
        // Any non-success status ends here, because the error function always throws.
        if (!response.status.isSuccess()) throwUpdateAssessmentControlError(context, response)
        val builder = UpdateAssessmentControlResponse.Builder()
        val payload = response.body.readAll()
        // A missing body still builds a response, with its fields left unset.
        payload?.let { deserializeUpdateAssessmentControlOperationBody(builder, it) }
        return builder.build()
    }
}

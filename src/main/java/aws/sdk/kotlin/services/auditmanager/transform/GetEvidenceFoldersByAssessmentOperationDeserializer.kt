package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetEvidenceFoldersByAssessmentOperationDeserializer : HttpDeserialize<GetEvidenceFoldersByAssessmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetEvidenceFoldersByAssessmentResponse {
        // Non-success statuses go to the error path before any body is read.
        if (!response.status.isSuccess()) throwGetEvidenceFoldersByAssessmentError(context, response)

        val builder = GetEvidenceFoldersByAssessmentResponse.Builder()

        val payload = response.body.readAll()
        // A null payload yields a response with every field left unset.
        if (payload != null) {
            deserializeGetEvidenceFoldersByAssessmentOperationBody(builder, payload)
        }

        return builder.build()
    }
}

package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentControlResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetEvidenceFoldersByAssessmentControlOperationDeserializer : HttpDeserialize<GetEvidenceFoldersByAssessmentControlResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetEvidenceFoldersByAssessmentControlResponse {
        // The error handler returns Nothing, so a non-success status never reaches body parsing.
        if (!response.status.isSuccess()) throwGetEvidenceFoldersByAssessmentControlError(context, response)

        val builder = GetEvidenceFoldersByAssessmentControlResponse.Builder()
        // When readAll gives null, parsing is skipped and the response is built with no fields
        // set.
        response.body.readAll()?.let { deserializeGetEvidenceFoldersByAssessmentControlOperationBody(builder, it) }
        return builder.build()
    }
}

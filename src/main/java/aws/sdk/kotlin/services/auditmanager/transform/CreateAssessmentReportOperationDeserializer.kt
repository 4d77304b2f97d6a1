package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateAssessmentReportOperationDeserializer : HttpDeserialize<CreateAssessmentReportResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateAssessmentReportResponse {
        // Non-success statuses go to the error path before any of the body is read.
        if (!response.status.isSuccess()) {
            throwCreateAssessmentReportError(context, response)
        }

        val builder = CreateAssessmentReportResponse.Builder()

        val payload0 = response.body.readAll()
        // If readAll gives null, body parsing is skipped and the response is built with its fields
        // unset.
        if (payload0 != null) {
            deserializeCreateAssessmentReportOperationBody(builder, payload0)
        }
        return builder.build()
    }
}

package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetAssessmentReportUrlResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll

internal class GetAssessmentReportUrlOperationDeserializer : HttpDeserialize<GetAssessmentReportUrlResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAssessmentReportUrlResponse {
        // The error path returns Nothing, so the builder below is only reached for success
        // statuses.
        if (!response.status.isSuccess()) throwGetAssessmentReportUrlError(context, response)

        val builder = GetAssessmentReportUrlResponse.Builder()


        val payload = response.body.readAll()
        // With no payload the response is built with every field unset.
        if (payload != null) {
            deserializeGetAssessmentReportUrlOperationBody(builder, payload)
        }

        return builder.build()
    }
}

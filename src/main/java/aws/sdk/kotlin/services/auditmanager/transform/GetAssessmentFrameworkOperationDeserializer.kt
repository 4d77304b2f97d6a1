package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetAssessmentFrameworkResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetAssessmentFrameworkOperationDeserializer : HttpDeserialize<GetAssessmentFrameworkResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAssessmentFrameworkResponse {
        // throwGetAssessmentFrameworkError returns Nothing, so a non-success status always throws
        // before any body parsing.
        if (!response.status.isSuccess()) {
            throwGetAssessmentFrameworkError(context, response)
        }

        val builder = GetAssessmentFrameworkResponse.Builder()

        // When readAll yields null, parsing is skipped and an empty response is built.
        response.body.readAll()?.let { deserializeGetAssessmentFrameworkOperationBody(builder, it) }

        return builder.build()
    }
}

package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworksResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListAssessmentFrameworksOperationDeserializer : HttpDeserialize<ListAssessmentFrameworksResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListAssessmentFrameworksResponse {
        // Non-success statuses go to the error path, which throws, so the builder below is never
        // reached for them.
        if (!response.status.isSuccess()) {
            throwListAssessmentFrameworksError(context, response)
        }

        val builder = ListAssessmentFrameworksResponse.Builder()

        // With no body, the builder stays empty and the response has all fields unset.
        response.body.readAll()?.let { deserializeListAssessmentFrameworksOperationBody(builder, it) }

        return builder.build()
    }
}

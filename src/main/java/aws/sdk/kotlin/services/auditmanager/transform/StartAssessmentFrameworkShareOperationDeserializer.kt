package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Operation deserializer for StartAssessmentFrameworkShare
 *
 */
internal class StartAssessmentFrameworkShareOperationDeserializer : HttpDeserialize<StartAssessmentFrameworkShareResponse> {
    override suspend fun deserialize(
        context: ExecutionContext,
        response: HttpResponse,
    ): StartAssessmentFrameworkShareResponse {
        // throwStartAssessmentFrameworkShareError returns Nothing, so only 2xx responses reach the
        // code below.
        if (!response.status.isSuccess()) throwStartAssessmentFrameworkShareError(context, response)

        val builder = StartAssessmentFrameworkShareResponse.Builder()

        val payload = response.body.readAll()
        // With no body, the response is built with every field left unset rather than failing.
        if (payload != null) {
            deserializeStartAssessmentFrameworkShareOperationBody(builder, payload)
        }

        return builder.build()
    }
}

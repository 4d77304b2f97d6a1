package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.DeleteAssessmentReportResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Turns an HTTP response into a DeleteAssessmentReportResponse, or throws an AuditManagerException
 * for a non-success status.
 */
internal class DeleteAssessmentReportOperationDeserializer : HttpDeserialize<DeleteAssessmentReportResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteAssessmentReportResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwDeleteAssessmentReportError(context, response)

        // The response has no fields, so on success the body is never read.
        val builder = DeleteAssessmentReportResponse.Builder()
        return builder.build()
    }
}

/**
 * Never returns normally. Every path ends in a throw, as the Nothing return type states.
 */
private suspend fun throwDeleteAssessmentReportError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries those bytes so the exception
    // deserializers below can read them again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // Parse failures keep the original exception as the cause and carry no error details.
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }
    // Any other code falls back to the base exception carrying the server's message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // This is attached after the when, so the fallback exception gets the metadata too.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

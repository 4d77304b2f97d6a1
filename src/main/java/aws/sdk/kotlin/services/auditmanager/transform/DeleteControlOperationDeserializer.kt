/*
 * Turns the HTTP response of a delete-control call into a result or an exception. On a success
 * status, deserialize returns an empty DeleteControlResponse without reading the body. On any
 * other status it hands off to throwDeleteControlError, which reads the body, finds the restJson1
 * error code and throws the matching AuditManager exception with error metadata attached.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.DeleteControlResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteControlOperationDeserializer : HttpDeserialize<DeleteControlResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteControlResponse {
        if (!response.status.isSuccess()) {
            // The helper returns Nothing, so on a failure status control never reaches the builder
            // below.
            throwDeleteControlError(context, response)
        }

        val builder = DeleteControlResponse.Builder()

        return builder.build()
    }
}

private suspend fun throwDeleteControlError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body, so the exception deserializers below are given this wrapped
    // response, which holds the same bytes.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Codes are matched exactly, and an unlisted code gives the base exception carrying the
    // server's message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

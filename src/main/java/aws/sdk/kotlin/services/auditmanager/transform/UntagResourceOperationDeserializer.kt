/*
 * Turns the HTTP response of the tag-removal call into a result or a thrown exception. On success,
 * deserialize builds an empty response. Otherwise throwUntagResourceError reads the body once and
 * parses the restJson1 error code and message. It maps three known codes to their exception
 * deserializers, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UntagResourceOperationDeserializer : HttpDeserialize<UntagResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UntagResourceResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwUntagResourceError(context, response)

        // The success response has no fields to fill, so the body is never read and the fresh
        // builder is built as is.
        val builder = UntagResourceResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwUntagResourceError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // the body has been consumed, so the error deserializers get a copy that carries the payload
    val wrappedResponse = response.withPayload(payload)
    // A body that cannot be parsed as a restJson1 error produces a base exception wrapping the
    // parse failure, with response metadata but no parsed error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Any code other than these three yields the base exception carrying the parsed message.
    val exception = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen before it is thrown, so the function
    // never returns normally.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

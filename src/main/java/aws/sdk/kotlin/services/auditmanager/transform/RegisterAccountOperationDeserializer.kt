/*
 * Turns an HTTP response for RegisterAccount into a RegisterAccountResponse or a thrown exception.
 * deserialize checks the status first and sends any non-success response to
 * throwRegisterAccountError. That function reads the body, parses the restJson1 error code and
 * picks a matching exception deserializer, falling back to AuditManagerException. On success, the
 * body, if there is one, is parsed as JSON, and its status field is mapped to an AccountStatus on
 * the builder.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AccountStatus
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.RegisterAccountResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class RegisterAccountOperationDeserializer : HttpDeserialize<RegisterAccountResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RegisterAccountResponse {
        // throwRegisterAccountError returns Nothing, so past this line the status is known to be a
        // success.
        if (!response.status.isSuccess()) throwRegisterAccountError(context, response)

        val builder = RegisterAccountResponse.Builder()

        // If readAll yields null, no body is parsed and the response is built with status unset.
        response.body.readAll()?.let { deserializeRegisterAccountOperationBody(builder, it) }

        return builder.build()
    }
}

private suspend fun throwRegisterAccountError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here, and wrappedResponse carries those bytes so the per-error
    // deserializers below can read the payload again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the error envelope itself cannot be parsed, a generic exception wrapping the cause
        // is thrown, with metadata but no error details.
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The code from the error envelope picks the exception type; any code not listed yields a
    // plain AuditManagerException carrying only the message.
    val e = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }

    // Metadata from the raw response and the parsed details is attached to whichever exception was
    // chosen, just before it is thrown.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)

    throw e
}

private fun deserializeRegisterAccountOperationBody(builder: RegisterAccountResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The status string is converted with AccountStatus.fromValue; other keys are
                // skipped, and the loop ends when findNextFieldIndex returns null.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { AccountStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response of an UpdateControl call into either an UpdateControlResponse or a
 * thrown exception. A failed status sends control to throwUpdateControlError, which reads the
 * whole body, parses the restJson1 error code and picks the matching exception deserializer. A
 * success sends the body bytes to deserializeUpdateControlOperationBody, which walks the JSON
 * object key by key and fills the builder. Of all keys, only "control" is kept.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.UpdateControlResponse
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
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer

internal class UpdateControlOperationDeserializer : HttpDeserialize<UpdateControlResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateControlResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwUpdateControlError(context, response)

        val builder = UpdateControlResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeUpdateControlOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwUpdateControlError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once into memory, and the wrapped response carries those bytes, so the
    // per-error deserializers below get the payload already read.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body still ends in an AuditManagerException, with the parse failure
        // as its cause and no error details in its metadata.
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // The parsed code picks the exception type; for example, "ValidationException" goes to
    // ValidationExceptionDeserializer, while any code not listed becomes a plain
    // AuditManagerException with the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }

    // Every branch's exception gets the response and parsed error details attached before it is
    // thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateControlOperationBody(builder: UpdateControlResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built on each call, and a descriptor's index is what findNextFieldIndex
    // returns for its JSON key.
    val CONTROL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("control"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object, and unknown
        // keys are skipped with skipValue, so extra fields in the response do not stop parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The nested object is read by deserializeControlDocument through the same
                // deserializer, which consumes the whole value before the next key.
                CONTROL_DESCRIPTOR.index -> builder.control = deserializeControlDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns an HTTP response for listing controls into either a ListControlsResponse or a thrown
 * exception. A non-success status goes to throwListControlsError, which maps the parsed restJson1
 * error code to an exception. A success body is passed as raw bytes to
 * deserializeListControlsOperationBody, which fills a builder that deserialize then builds. Error
 * handling and body parsing follow the same order as the other operation deserializers in this
 * package.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.Control
import aws.sdk.kotlin.services.auditmanager.model.ListControlsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListControlsOperationDeserializer : HttpDeserialize<ListControlsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListControlsResponse {
        if (!response.status.isSuccess()) {
            throwListControlsError(context, response)
        }
        val builder = ListControlsResponse.Builder()
        // readAll yields null when there is nothing to read, and the body parser is then skipped,
        // so the built response has no controls and no token.
        response.body.readAll()?.let { deserializeListControlsOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Declared as Nothing; every path ends by throwing, which is why deserialize needs no else branch
 * after calling it.
 */
internal suspend fun throwListControlsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries those bytes so the exception
    // deserializers below can read them again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // The fallback exception gets the wrapped response as metadata but null error details,
        // since no code or message could be read.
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
    // Runs for both the typed exceptions and the fallback, so every thrown exception on this path
    // carries the response and the parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListControlsOperationBody(builder: ListControlsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONTROLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("controls"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    // Registering both field descriptors lets findNextFieldIndex report which known field the
    // parser has reached.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROLS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown fields are skipped; a null index ends the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each occurrence of the field builds a fresh list and overwrites the builder's
                // controls, so a repeated key keeps only the last array.
                CONTROLS_DESCRIPTOR.index -> builder.controls = deserializer.deserializeList(CONTROLS_DESCRIPTOR) {
                    val col0 = mutableListOf<Control>()
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeControlDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // The token is stored as-is; a null or absent token leaves nextToken unset.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

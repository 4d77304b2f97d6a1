/*
 * Turns the HTTP response of the tag-listing call into a ListTagsForResourceResponse or a thrown
 * exception. deserialize checks the status first. On failure, the error helper reads the body and
 * parses a restJson1 error code and message. It then picks an exception deserializer for that
 * code, attaches metadata and throws. On success, the body bytes are parsed as a JSON object whose
 * only mapped key, "tags", fills the builder as a string-to-string map.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListTagsForResourceOperationDeserializer : HttpDeserialize<ListTagsForResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListTagsForResourceResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwListTagsForResourceError(context, response)

        val builder = ListTagsForResourceResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeListTagsForResourceOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwListTagsForResourceError(context: ExecutionContext, response: HttpResponse) {
        // The payload is read once and re-attached through withPayload, and every later step gets
        // wrappedResponse rather than the original response.
        val payload = response.body.readAll()
            val wrappedResponse = response.withPayload(payload)
    // If the payload does not parse as a restJson1 error, a generic AuditManagerException is
    // thrown with the parse failure as its cause and metadata set without error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val exception = AuditManagerException("Failed to parse response as 'restJson1' error", ex)
        
        setAseErrorMetadata(exception, wrappedResponse, errorDetails = null)
        throw exception
    }
    // The error code selects the modeled exception; for example, "ValidationException" goes to
    // ValidationExceptionDeserializer, while any code not listed here becomes a plain
    // AuditManagerException carrying the parsed message.
    val exception = when (errorDetails.code) {
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
                    "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
                    "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
            else -> AuditManagerException(errorDetails.message)
        }

    // Metadata is attached on both the modeled and the generic path before the throw, so callers
    // can read response and error details from the exception.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails = errorDetails)
    throw exception
}

private fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built on each call, and the object descriptor gives TAGS_DESCRIPTOR the
    // index that findNextFieldIndex reports when it meets the "tags" key.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object, and any
        // key other than "tags" has its value skipped instead of failing the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                TAGS_DESCRIPTOR.index -> builder.tags =
                deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    // For example, {"tags":{"env":"prod","team":null}} yields tags = {env=prod},
                    // and if a key repeats, the later value overwrites the earlier one in this
                    // map.
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // entries with a null value are skipped
                        if (nextHasValue()) {
                            val value0 = deserializeString()
                            col0[key0] = value0
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }}

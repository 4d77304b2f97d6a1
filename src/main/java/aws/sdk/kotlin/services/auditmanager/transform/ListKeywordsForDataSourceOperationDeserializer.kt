/*
 * Turns the HTTP response of the list-keywords-for-data-source call into either a
 * ListKeywordsForDataSourceResponse or a thrown exception. deserialize checks the status first. A
 * failing status goes to throwListKeywordsForDataSourceError, which reads the body, parses a
 * restJson1 error code and maps it to a typed exception. A successful body goes to
 * deserializeListKeywordsForDataSourceOperationBody, which fills the shared builder from the JSON
 * object before deserialize calls build().
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.ListKeywordsForDataSourceResponse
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

internal class ListKeywordsForDataSourceOperationDeserializer : HttpDeserialize<ListKeywordsForDataSourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListKeywordsForDataSourceResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwListKeywordsForDataSourceError(context, response)

        // The builder is filled in place by the body function, so build() reflects whichever
        // fields the JSON contained.
        val builder = ListKeywordsForDataSourceResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeListKeywordsForDataSourceOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * The return type Nothing means every path ends in a throw, which is what lets the caller skip an
 * else branch.
 */
internal suspend fun throwListKeywordsForDataSourceError(context: ExecutionContext, response: HttpResponse): Nothing {
    val body = response.body.readAll()
    // Reading the body consumes it, so the bytes are attached to a wrapped response that the
    // exception deserializers and the metadata setter read instead.
    val wrappedResponse = response.withPayload(body)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // A body that is not a parseable restJson1 error still yields an AuditManagerException,
        // with the parse failure as its cause and no error details in its metadata.
        val exception = AuditManagerException("Failed to parse response as 'restJson1' error", ex)
            .apply {
                setAseErrorMetadata(wrappedResponse, null)
            }
        throw exception
    }

    // Codes are matched as exact strings. Any other code, including an unexpected spelling, falls
    // back to the base exception carrying the server message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }

    // Metadata is set after the exception is chosen, so typed and fallback exceptions both carry
    // the response and the parsed error details.
    ex.apply { setAseErrorMetadata(wrappedResponse, errorDetails) }

    throw ex
}

internal fun deserializeListKeywordsForDataSourceOperationBody(builder: ListKeywordsForDataSourceResponse.Builder, payload: kotlin.ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val KEYWORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("keywords"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    // findNextFieldIndex reports a key by the index of its descriptor registered here, which is
    // what the when branches compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEYWORDS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads keys until findNextFieldIndex returns null. Keys matching neither
        // descriptor go to skipValue, so extra JSON fields do not break parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                // For example, {"keywords":["a",null,"b"]} sets keywords to ["a","b"].
                KEYWORDS_DESCRIPTOR.index -> builder.keywords = deserializeList { 
                    val col0 = mutableListOf<kotlin.String>()
                    while (hasNextElement()) {
                        // null elements are consumed and left out of the list
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                 }
                // If the key appears twice, the later value overwrites the earlier one in the
                // builder.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

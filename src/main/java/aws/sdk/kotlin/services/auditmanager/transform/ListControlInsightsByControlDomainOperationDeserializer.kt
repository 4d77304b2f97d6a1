/*
 * Turns an HTTP response for listing control insights by control domain into either a built
 * response or a thrown exception. The deserialize method checks the status first. On failure it
 * calls throwListControlInsightsByControlDomainError, which reads the body once, parses the
 * restJson1 error code and hands a payload-backed copy of the response to the matching exception
 * deserializer. On success the body bytes go to
 * deserializeListControlInsightsByControlDomainOperationBody, which fills the response builder
 * field by field. The builder is the only state passed between the steps.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.ControlInsightsMetadataItem
import aws.sdk.kotlin.services.auditmanager.model.ListControlInsightsByControlDomainResponse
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

internal class ListControlInsightsByControlDomainOperationDeserializer : HttpDeserialize<ListControlInsightsByControlDomainResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListControlInsightsByControlDomainResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwListControlInsightsByControlDomainError(context, response)

        val builder = ListControlInsightsByControlDomainResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeListControlInsightsByControlDomainOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Declared as Nothing, so callers can treat the call as ending their path; every branch below ends
 * in a throw.
 */
internal suspend fun throwListControlInsightsByControlDomainError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope itself cannot be parsed, a base exception wrapping the parse failure
    // is thrown, with response metadata attached but no error details (null).
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = AuditManagerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }
    // Four known error codes get their own exception types; any other code, including an
    // unrecognised one, becomes the base exception carrying the server's message.
    val parsedError = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Metadata is attached after the choice, so the specific exceptions and the fallback both
    // carry the wrapped response and the parsed error details.
    setAseErrorMetadata(parsedError, wrappedResponse, errorDetails)
    throw parsedError
}

internal fun deserializeListControlInsightsByControlDomainOperationBody(builder: ListControlInsightsByControlDomainResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONTROLINSIGHTSMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("controlInsightsMetadata"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    // Registering both field descriptors lets findNextFieldIndex report which known field the
    // parser has reached.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROLINSIGHTSMETADATA_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Yields the index of a registered field, null at the end of the object, or some other
            // value for a field not registered above.
            when (findNextFieldIndex()) {
                // The parsed list replaces whatever the builder held for this field.
                CONTROLINSIGHTSMETADATA_DESCRIPTOR.index -> builder.controlInsightsMetadata =
                    deserializer.deserializeList(CONTROLINSIGHTSMETADATA_DESCRIPTOR) {
                        val col0 = mutableListOf<ControlInsightsMetadataItem>()
                        while (hasNextElement()) {
                            // JSON nulls inside the array are consumed and not added, so [item,
                            // null, item] yields a list of two items.
                            if (nextHasValue()) {
                                val el0 = deserializeControlInsightsMetadataItemDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                // This is the same token the serializer sends back as the nextToken query
                // parameter to fetch the next page.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Unregistered fields fall to skipValue, so extra fields in a response do not stop
                // parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

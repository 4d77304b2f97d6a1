/*
 * Turns the HTTP response for listing assessment framework share requests into either a response
 * object or a thrown exception. A success status leads to a builder that the body function fills
 * from the JSON payload. Any other status goes to the error function. That function reads the body
 * once, parses the restJson1 error code and message, and maps known codes to their exception
 * deserializers. It then attaches error metadata and throws. The body function walks the top-level
 * JSON object key by key, filling the share request list and the nextToken string.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AssessmentFrameworkShareRequest
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworkShareRequestsResponse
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

/**
 * Has no fields and creates a new builder on each call, so one instance can handle many responses.
 */
internal class ListAssessmentFrameworkShareRequestsOperationDeserializer : HttpDeserialize<ListAssessmentFrameworkShareRequestsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListAssessmentFrameworkShareRequestsResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwListAssessmentFrameworkShareRequestsError(context, response)

        val builder = ListAssessmentFrameworkShareRequestsResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeListAssessmentFrameworkShareRequestsOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwListAssessmentFrameworkShareRequestsError(context: ExecutionContext, response: HttpResponse) {
    // The whole body is read into memory here, and the wrapped response carries these same bytes
    // so each exception deserializer below can read the payload.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        // If the body is not a parseable restJson1 error, the parse failure becomes the cause of a
        // base exception whose metadata holds the response but no parsed details.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = AuditManagerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Only three codes get a dedicated exception type here, matched exactly, so
    // ResourceNotFoundException or any unlisted code falls back to the base exception carrying the
    // server's message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so mapped and fallback exceptions alike
    // carry the raw response and the parsed code and message.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListAssessmentFrameworkShareRequestsOperationBody(builder: ListAssessmentFrameworkShareRequestsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on every call, and findNextFieldIndex reports their index for a key
    // only when the serial name given here matches that JSON key exactly.
    val ASSESSMENTFRAMEWORKSHAREREQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("assessmentFrameworkShareRequests"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTFRAMEWORKSHAREREQUESTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object, and keys with no
        // matching descriptor are passed over with skipValue so extra server fields do not stop
        // parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ASSESSMENTFRAMEWORKSHAREREQUESTS_DESCRIPTOR.index -> builder.assessmentFrameworkShareRequests =
                    deserializer.deserializeList(ASSESSMENTFRAMEWORKSHAREREQUESTS_DESCRIPTOR) {
                        // Example: the array [a, null, b] yields the two-element list [a, b],
                        // while an empty array yields an empty list rather than null.
                        val col0 = mutableListOf<AssessmentFrameworkShareRequest>()
                        while (hasNextElement()) {
                            // null entries are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeAssessmentFrameworkShareRequestDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }

                // A repeated nextToken key overwrites the earlier value, since each match simply
                // assigns the builder field.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

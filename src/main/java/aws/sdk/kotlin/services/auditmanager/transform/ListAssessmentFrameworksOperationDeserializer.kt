/*
 * Turns the HTTP response for listing assessment frameworks into a response object or a thrown
 * exception. Non-success statuses go to the error function. Otherwise a builder is filled from the
 * JSON body, and its fields stay unset when there is no body. The error function parses the
 * restJson1 error code and maps four known codes to their exception deserializers. It falls back
 * to the base exception for any other code and attaches metadata before throwing. The body
 * function reads the framework metadata list and the nextToken string from the top-level object.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.FrameworkMetadata
import aws.sdk.kotlin.services.auditmanager.model.ListAssessmentFrameworksResponse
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

class ListAssessmentFrameworksOperationDeserializer : HttpDeserialize<ListAssessmentFrameworksResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListAssessmentFrameworksResponse {
        // The error function is typed Nothing, so the compiler knows control never reaches the
        // builder after a failure status.
        if (!response.status.isSuccess()) {
            throwListAssessmentFrameworksError(context, response)
        }

        val builder = ListAssessmentFrameworksResponse.Builder()

        // When readAll yields null, the body function is never called and build() returns a
        // response with both fields unset.
        response.body.readAll()?.let { deserializeListAssessmentFrameworksOperationBody(builder, it) }

        return builder.build()
    }
}

internal suspend fun throwListAssessmentFrameworksError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries those bytes so the exception
    // deserializers below can read them again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // A body that is not a valid restJson1 error makes the parser throw, and that failure is
    // wrapped as the cause of a base exception whose metadata holds the response but no parsed
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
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
    // Metadata is set on mapped and fallback exceptions alike, tying each to the raw response and
    // the parsed code and message.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListAssessmentFrameworksOperationBody(builder: ListAssessmentFrameworksResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // findNextFieldIndex reports each descriptor's index for its JSON key, so these serial names
    // must match the body's keys exactly for a field to be filled.
    val FRAMEWORKMETADATALIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("frameworkMetadataList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FRAMEWORKMETADATALIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown fields are skipped; a null index ends the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                FRAMEWORKMETADATALIST_DESCRIPTOR.index -> builder.frameworkMetadataList = deserializer.deserializeList(FRAMEWORKMETADATALIST_DESCRIPTOR) {
                    // Example: [m1, null, m2] becomes [m1, m2], and an empty array gives an empty
                    // list, not null.
                    val col0 = mutableListOf<FrameworkMetadata>()
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeFrameworkMetadataDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // A repeated nextToken key overwrites the earlier value, because each match just
                // assigns the builder field.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response of the create-assessment call into either a CreateAssessmentResponse or
 * a thrown exception. A non-success status goes to throwCreateAssessmentError, which reads the
 * body once, parses its restJson1 error code and picks an exception from it. A successful body
 * goes to deserializeCreateAssessmentOperationBody, which fills the builder from the JSON
 * "assessment" member only.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentResponse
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

internal class CreateAssessmentOperationDeserializer : HttpDeserialize<CreateAssessmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateAssessmentResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwCreateAssessmentError(context, response)

        val builder = CreateAssessmentResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeCreateAssessmentOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateAssessmentError(context: ExecutionContext, response: HttpResponse): Nothing {
    // Reading consumes the body stream, so every later step is handed wrappedResponse, built from
    // these same payload bytes, rather than the original response.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body becomes a generic exception that keeps the parse failure as
        // its cause; its metadata is set with null error details because none could be read.
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex)
            .also {
                it.setAseErrorMetadata(
                    wrappedResponse,
                    null,
                )
            }
    }
    // Four known codes get their own deserializers; for example, "ValidationException" goes to
    // ValidationExceptionDeserializer, while any other code becomes a plain AuditManagerException
    // carrying the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Whichever branch chose the exception, the response and parsed error details are attached
    // before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * The descriptors are built on each call, and the field index registered in OBJ_DESCRIPTOR is what
 * findNextFieldIndex reports when it meets the "assessment" member.
 */
internal fun deserializeCreateAssessmentOperationBody(builder: CreateAssessmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ASSESSMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("assessment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Members the descriptor does not know fall to the else branch and are skipped, so
            // extra fields in a reply do not fail parsing.
            when (findNextFieldIndex()) {
                ASSESSMENT_DESCRIPTOR.index -> builder.assessment = deserializeAssessmentDocument(deserializer)
                null -> break@loop // end of struct
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response for fetching one assessment into a GetAssessmentResponse or throws a
 * typed exception. The deserializer class checks the status first. A failure goes to
 * throwGetAssessmentError, which reads the body, parses a restJson1 error code, maps it to one of
 * four exception deserializers or the base AuditManagerException, and attaches error metadata
 * before throwing. A success passes the body bytes to deserializeGetAssessmentOperationBody. That
 * function fills the builder's assessment and userRole fields, handing each nested object to
 * deserializeAssessmentDocument or deserializeRoleDocument.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.GetAssessmentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetAssessmentOperationDeserializer : HttpDeserialize<GetAssessmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAssessmentResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwGetAssessmentError(context, response)

        val builder = GetAssessmentResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeGetAssessmentOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetAssessmentError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is consumed here, so the wrapped response is what the exception deserializers below
    // must receive to see the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // If the bytes cannot be parsed as a restJson1 error, the parse failure becomes the cause of a
    // base AuditManagerException. Metadata is then set with null details, since no code or message
    // was recovered.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val exception = AuditManagerException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }

    // Matching is on the exact code string. For example, a code of ValidationException selects
    // ValidationExceptionDeserializer, while an unlisted code yields AuditManagerException built
    // from the parsed message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }

    // Whichever exception was chosen receives the wrapped response and the parsed error details
    // before it is thrown.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetAssessmentOperationBody(builder: GetAssessmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Both fields are Struct kind, so their values are read by nested document deserializers
    // rather than as scalar values.
    val assessmentDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("assessment"))
    val userRoleDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("userRole"))
    // findNextFieldIndex reports fields by the indices of the descriptors registered here, so both
    // must be added before parsing starts.
    val objDescriptor = SdkObjectDescriptor.Builder().apply {
        field(assessmentDescriptor)
        field(userRoleDescriptor)
    }.build()

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Both nested readers take the same deserializer, so each nested object is
                // consumed in place before the loop asks for the next field.
                assessmentDescriptor.index -> builder.assessment = deserializeAssessmentDocument(deserializer)
                userRoleDescriptor.index -> builder.userRole = deserializeRoleDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

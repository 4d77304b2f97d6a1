/*
 * Turns the HTTP response of the framework-share call into either a response object or a thrown
 * AuditManagerException. deserialize checks the status first, and failures go to
 * throwStartAssessmentFrameworkShareError, which parses the restJson1 error code and picks a
 * per-code exception deserializer. On success, the whole body is read and handed to
 * deserializeStartAssessmentFrameworkShareOperationBody, which walks the JSON object and fills the
 * builder.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Operation deserializer for StartAssessmentFrameworkShare
 *
 */
internal class StartAssessmentFrameworkShareOperationDeserializer : HttpDeserialize<StartAssessmentFrameworkShareResponse> {
    override suspend fun deserialize(
        context: ExecutionContext,
        response: HttpResponse,
    ): StartAssessmentFrameworkShareResponse {
        // The error function returns Nothing, so the builder code below runs only for successful
        // statuses.
        if (!response.status.isSuccess()) throwStartAssessmentFrameworkShareError(context, response)

        val builder = StartAssessmentFrameworkShareResponse.Builder()

        val payload = response.body.readAll()
        // With no body, the builder stays empty and build() yields a response with
        // assessmentFrameworkShareRequest unset.
        if (payload != null) {
            deserializeStartAssessmentFrameworkShareOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwStartAssessmentFrameworkShareError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body was consumed by readAll, so the response is rewrapped with those bytes for the
    // exception deserializers to read again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body still throws, with the parse failure as the cause and metadata
        // but no error details.
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // A code not listed here, such as "ThrottlingException", falls to a plain
    // AuditManagerException carrying only the parsed message.
    val ex: AuditManagerException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }

    // Metadata is attached after the mapping, so every branch gets the same response and error
    // details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeStartAssessmentFrameworkShareOperationBody(
    builder: StartAssessmentFrameworkShareResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val ASSESSMENTFRAMEWORKSHAREREQUEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("assessmentFrameworkShareRequest"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTFRAMEWORKSHAREREQUEST_DESCRIPTOR)
    }

    // The root struct and the nested document deserializer share one JsonDeserializer cursor, so
    // the nested call consumes the field's value in place.
    val root = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
    loop@ while (true) {
        // The loop ends when findNextFieldIndex returns null at the end of the object, and
        // unrecognised keys are skipped so that extra fields don't break parsing.
        when (root.findNextFieldIndex()) {
            ASSESSMENTFRAMEWORKSHAREREQUEST_DESCRIPTOR.index -> builder.assessmentFrameworkShareRequest = deserializeAssessmentFrameworkShareRequestDocument(deserializer)
            null -> break@loop
            else -> root.skipValue()
        }
    }
}

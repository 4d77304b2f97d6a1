/*
 * Turns the HTTP response of a CreateAssessmentReport call into either a
 * CreateAssessmentReportResponse or a thrown exception. The deserializer class checks the status
 * first and hands any non-success response to throwCreateAssessmentReportError. That function
 * parses restJson1 error details and maps the error code to a specific exception type. On success,
 * a present body goes to deserializeCreateAssessmentReportOperationBody, which fills the builder's
 * assessmentReport field.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportResponse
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

internal class CreateAssessmentReportOperationDeserializer : HttpDeserialize<CreateAssessmentReportResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateAssessmentReportResponse {
        // throwCreateAssessmentReportError returns Nothing, so a failed status never reaches the
        // builder below.
        if (!response.status.isSuccess()) {
            throwCreateAssessmentReportError(context, response)
        }

        val builder = CreateAssessmentReportResponse.Builder()

        val payload = response.body.readAll()
        // With a null body the builder stays empty, and build() yields a response with no
        // assessmentReport set.
        if (payload != null) {
            deserializeCreateAssessmentReportOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwCreateAssessmentReportError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    val payload = response.body.readAll()
    // The body has just been read, so the per-code deserializers below get a response carrying
    // these bytes rather than the original body.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparsable error body still surfaces as an AuditManagerException, keeping the parse
        // failure as its cause and attaching metadata with no error details.
        val e = AuditManagerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    // Codes not listed here fall to a generic exception built from the parsed message alone.
    val parsedException = when(errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Every branch's exception gets the response and error details attached before it is thrown.
    parsedException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw parsedException
}

internal fun deserializeCreateAssessmentReportOperationBody(builder: CreateAssessmentReportResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The index matched in the loop below only exists because this descriptor is registered in
    // OBJ_DESCRIPTOR.
    val ASSESSMENTREPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("assessmentReport"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSESSMENTREPORT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index marks the end of the object, and unrecognised keys are skipped, so
            // extra fields in the payload do not fail parsing.
            when(findNextFieldIndex()) {
                ASSESSMENTREPORT_DESCRIPTOR.index -> builder.assessmentReport = deserializeAssessmentReportMetadataDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response for a report URL request into a GetAssessmentReportUrlResponse, or
 * throws. A success status sends the body bytes to deserializeGetAssessmentReportUrlOperationBody,
 * which reads only the url string into the builder. A failure status goes to
 * throwGetAssessmentReportUrlError, which parses the restJson1 error code and picks a matching
 * exception deserializer or the base exception. On either path the body is read in full once,
 * before any parsing.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetAssessmentReportUrlResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetAssessmentReportUrlOperationDeserializer : HttpDeserialize<GetAssessmentReportUrlResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAssessmentReportUrlResponse {
        // throwGetAssessmentReportUrlError returns Nothing, so execution continues past this line
        // only for a success status.
        if (!response.status.isSuccess()) throwGetAssessmentReportUrlError(context, response)

        val builder = GetAssessmentReportUrlResponse.Builder()


        val payload = response.body.readAll()
        // An absent body does not fail the call; the builder is built with url left unset.
        if (payload != null) {
            deserializeGetAssessmentReportUrlOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwGetAssessmentReportUrlError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries those bytes so the exception
    // deserializers below can read them again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // A parse failure is rethrown as the base exception carrying the original cause and null
    // details. This way the caller still receives an AuditManagerException.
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
    // Metadata is attached the same way as on the parse-failure path, except that the parsed code
    // and message are now supplied.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetAssessmentReportUrlOperationBody(builder: GetAssessmentReportUrlResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The url field is String kind, so deserializeString reads it directly. For example,
    // {"url":"x","other":1} sets url to x and skips other.
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("url"))
    // The descriptors are rebuilt on each call, so the index matched in the loop comes from this
    // local object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(URL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown fields are skipped; a null index ends the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                URL_DESCRIPTOR.index -> builder.url = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

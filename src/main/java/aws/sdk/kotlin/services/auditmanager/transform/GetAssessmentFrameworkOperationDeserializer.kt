/*
 * Turns a GetAssessmentFramework HTTP response into a GetAssessmentFrameworkResponse or a thrown
 * exception. A non-success status goes to throwGetAssessmentFrameworkError, which always throws.
 * It maps the restJson1 error code to one of four typed exceptions or to the base
 * AuditManagerException. A success body is parsed by
 * deserializeGetAssessmentFrameworkOperationBody, which fills only the framework field and hands
 * its contents to deserializeFrameworkDocument.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.GetAssessmentFrameworkResponse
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

internal class GetAssessmentFrameworkOperationDeserializer : HttpDeserialize<GetAssessmentFrameworkResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAssessmentFrameworkResponse {
        if (!response.status.isSuccess()) {
            // throwGetAssessmentFrameworkError returns Nothing, so control never reaches the
            // builder for an error status.
            throwGetAssessmentFrameworkError(context, response)
        }

        val builder = GetAssessmentFrameworkResponse.Builder()

        // A null body skips parsing and leaves framework unset on the built response.
        response.body.readAll()?.let { deserializeGetAssessmentFrameworkOperationBody(builder, it) }

        return builder.build()
    }
}

internal suspend fun throwGetAssessmentFrameworkError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries those bytes so the exception
    // deserializers below can read them again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // Parse failures keep the original exception as the cause, and the metadata gets no error
        // details because none could be read.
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
    // Setting metadata after the when gives typed and fallback exceptions alike the error details,
    // unlike the parse-failure path above.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetAssessmentFrameworkOperationBody(builder: GetAssessmentFrameworkResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Struct kind: the value is a nested JSON object, not a scalar.
    val FRAMEWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("framework"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FRAMEWORK_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown fields are skipped; a null index ends the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The same deserializer is passed on, so the framework object is read from the
                // current position in the stream.
                FRAMEWORK_DESCRIPTOR.index -> builder.framework = deserializeFrameworkDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

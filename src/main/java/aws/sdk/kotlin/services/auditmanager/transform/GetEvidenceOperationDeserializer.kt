/*
 * Turns a GetEvidence HTTP response into a GetEvidenceResponse or throws a service exception.
 * deserialize sends any non-success status to throwGetEvidenceError; otherwise it reads the whole
 * body and, if there is one, lets deserializeGetEvidenceOperationBody fill the builder. The error
 * path parses the restJson1 error code and message, picks a typed exception by code, attaches
 * metadata and throws it.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceResponse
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

public class GetEvidenceOperationDeserializer : HttpDeserialize<GetEvidenceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetEvidenceResponse {
        // throwGetEvidenceError returns Nothing, so a failed status never reaches the body parsing
        // below.
        if (!response.status.isSuccess()) throwGetEvidenceError(context, response)

        val builder = GetEvidenceResponse.Builder()
        val payload = response.body.readAll()
        // With no body, evidence stays unset and an otherwise empty response is built.
        if (payload != null) {
            deserializeGetEvidenceOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwGetEvidenceError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries those bytes so the exception
    // deserializers below can read them again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // Reads the error code and message from the headers and payload; for example, code
        // "ValidationException" selects the validation deserializer below.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body becomes a base exception wrapping the cause, with response
        // metadata but no error details.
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
    // Attaches the wrapped response and parsed details to whichever exception was picked, the
    // fallback included.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetEvidenceOperationBody(builder: GetEvidenceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built on each call; only the "evidence" key is mapped, read as a nested
    // struct.
    val EVIDENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("evidence"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVIDENCE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown fields are skipped; a null index ends the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the same deserializer, so it continues at the evidence
                // value.
                EVIDENCE_DESCRIPTOR.index -> builder.evidence = deserializeEvidenceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

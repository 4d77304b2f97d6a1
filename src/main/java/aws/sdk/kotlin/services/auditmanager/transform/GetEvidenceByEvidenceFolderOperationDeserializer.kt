/*
 * Turns the HTTP response of a get-evidence-by-folder call into either a response object or a
 * thrown service exception. deserialize checks the status first. A failure status goes to
 * throwGetEvidenceByEvidenceFolderError, which never returns. A success status has its body read
 * and passed to deserializeGetEvidenceByEvidenceFolderOperationBody, which fills a builder. That
 * body reader walks the JSON object key by key, collecting the evidence list and the paging token.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.Evidence
import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceByEvidenceFolderResponse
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

internal class GetEvidenceByEvidenceFolderOperationDeserializer : HttpDeserialize<GetEvidenceByEvidenceFolderResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetEvidenceByEvidenceFolderResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwGetEvidenceByEvidenceFolderError(context, response)

        val builder = GetEvidenceByEvidenceFolderResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeGetEvidenceByEvidenceFolderOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetEvidenceByEvidenceFolderError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here, and withPayload hands these same bytes on to the code-specific
    // exception deserializers below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope itself cannot be parsed, a generic AuditManagerException wraps the
    // parse failure and is thrown with null details, because no error code was recovered.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = AuditManagerException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Four error codes map to typed exceptions. Any other code becomes a plain
    // AuditManagerException that carries only the parsed message.
    val e = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * Reads a JSON object into the builder. For example, {"evidence":[{...},null],"nextToken":"abc"}
 * gives an evidence list with one element and nextToken "abc". Keys missing from the body leave
 * their builder property untouched.
 */
internal fun deserializeGetEvidenceByEvidenceFolderOperationBody(builder: GetEvidenceByEvidenceFolderResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EVIDENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("evidence"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVIDENCE_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex matches the next JSON key against OBJ_DESCRIPTOR. Keys it does
            // not describe fall to skipValue, and null means the object is exhausted, which ends
            // the loop.
            when (findNextFieldIndex()) {
                EVIDENCE_DESCRIPTOR.index -> builder.evidence =
                    deserializer.deserializeList(EVIDENCE_DESCRIPTOR) {
                        // Each evidence key gets a fresh list that is assigned to the builder, so
                        // a repeated key replaces the earlier list instead of appending to it.
                        val col0 = mutableListOf<Evidence>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeEvidenceDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}

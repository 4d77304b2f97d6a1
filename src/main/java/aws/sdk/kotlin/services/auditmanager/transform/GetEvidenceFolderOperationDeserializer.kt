/*
 * Turns the HTTP response of a get-evidence-folder call into either a response object or a thrown
 * service exception. A non-success status is routed to throwGetEvidenceFolderError, which reads
 * the body, parses the restJson1 error envelope and throws an exception chosen by error code. On
 * success the body, if present, goes to deserializeGetEvidenceFolderOperationBody. That function
 * fills the builder's single evidenceFolder field.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderResponse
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

internal class GetEvidenceFolderOperationDeserializer : HttpDeserialize<GetEvidenceFolderResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetEvidenceFolderResponse {
        if (!response.status.isSuccess()) {
            throwGetEvidenceFolderError(context, response)
        }

        val builder = GetEvidenceFolderResponse.Builder()
        // A null body leaves evidenceFolder unset in the built response, and no error is raised.
        response.body.readAll()?.let { deserializeGetEvidenceFolderOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetEvidenceFolderError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The bytes read here are handed on through withPayload, so the code-specific deserializers
    // below parse the same payload.
    val wrappedResponse = response.withPayload(payload)
    // A failure to parse the error envelope is reported as a generic AuditManagerException that
    // wraps the cause. Its details are null because no code was recovered.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // AccessDenied, InternalServer, Validation and ResourceNotFound codes map to typed exceptions.
    // Any other code yields a plain AuditManagerException holding just the envelope's message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Metadata is set after the branch is picked, so every exception thrown here carries the
    // response and the parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads a body such as {"evidenceFolder":{...}} into the builder. The nested object is parsed by
 * deserializeAssessmentEvidenceFolderDocument using the same deserializer. A body without that key
 * leaves evidenceFolder unset.
 */
internal fun deserializeGetEvidenceFolderOperationBody(builder: GetEvidenceFolderResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EVIDENCEFOLDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("evidenceFolder"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVIDENCEFOLDER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys are matched against OBJ_DESCRIPTOR, whose only field is evidenceFolder. A
            // repeated evidenceFolder key overwrites the builder value with the later object.
            when (findNextFieldIndex()) {
                EVIDENCEFOLDER_DESCRIPTOR.index -> builder.evidenceFolder = deserializeAssessmentEvidenceFolderDocument(deserializer)

                null -> break@loop // no fields left
                else -> skipValue() // Handle unknown members
            }
        }
    }
}

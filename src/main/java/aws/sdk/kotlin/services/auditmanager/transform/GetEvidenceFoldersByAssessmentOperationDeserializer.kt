/*
 * Turns the HTTP response of the GetEvidenceFoldersByAssessment call into a response object, or
 * throws an exception. On a success status, the whole body is read and its JSON object is parsed
 * field by field into the response builder. On a failure status, the error path reads the body
 * itself and takes the restJson1 error code from it. It maps the known codes to their own
 * exception deserializers and falls back to a generic AuditManagerException for any other code.
 * The raw response and the error details are attached to whichever exception is thrown.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AssessmentEvidenceFolder
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentResponse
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

internal class GetEvidenceFoldersByAssessmentOperationDeserializer : HttpDeserialize<GetEvidenceFoldersByAssessmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetEvidenceFoldersByAssessmentResponse {
        // The error function's return type is Nothing, so a failure status never reaches the body
        // parsing below.
        if (!response.status.isSuccess()) throwGetEvidenceFoldersByAssessmentError(context, response)

        val builder = GetEvidenceFoldersByAssessmentResponse.Builder()

        val payload = response.body.readAll()
        // When readAll yields null, no field is set and the response is built from an empty
        // builder.
        if (payload != null) {
            deserializeGetEvidenceFoldersByAssessmentOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwGetEvidenceFoldersByAssessmentError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The specific exception deserializers get a response that carries the bytes already read
    // here, so they can parse the same body again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a parsable restJson1 error still ends as an AuditManagerException,
        // with the parse failure kept as its cause.
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(wrappedResponse) }
    }
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Metadata is attached on every branch, so callers always see the raw response and the parsed
    // error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetEvidenceFoldersByAssessmentOperationBody(builder: GetEvidenceFoldersByAssessmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Field indexes come from the order of the field() calls in OBJ_DESCRIPTOR, and the when
    // branches below match on those indexes.
    val EVIDENCEFOLDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("evidenceFolders"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVIDENCEFOLDERS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys that
        // match no descriptor fall to skipValue and are ignored.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                EVIDENCEFOLDERS_DESCRIPTOR.index -> builder.evidenceFolders = deserializer.deserializeList(EVIDENCEFOLDERS_DESCRIPTOR) {
                    val col0 = mutableListOf<AssessmentEvidenceFolder>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed and dropped rather than added to the
                        // list. For example, [A, null, B] yields a list of two folders.
                        val el0 = if (nextHasValue()) {
                            deserializeAssessmentEvidenceFolderDocument(deserializer)
                        } else {
                            deserializeNull(); continue
                        }
                        col0.add(el0)
                    }
                    col0
                }

                // A key that repeats overwrites the earlier value in the builder, as with
                // evidenceFolders above.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response of the evidence-folders-by-control call into either a response object or
 * a thrown exception. deserialize checks the status first. A non-success status goes to
 * throwGetEvidenceFoldersByAssessmentControlError, which never returns, so only success bodies
 * reach deserializeGetEvidenceFoldersByAssessmentControlOperationBody. That function reads the
 * JSON object field by field into the builder created by deserialize, which then builds the
 * result.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AssessmentEvidenceFolder
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFoldersByAssessmentControlResponse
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

internal class GetEvidenceFoldersByAssessmentControlOperationDeserializer : HttpDeserialize<GetEvidenceFoldersByAssessmentControlResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetEvidenceFoldersByAssessmentControlResponse {
        // The error function's return type is Nothing, so execution past this line means the
        // status was a success.
        if (!response.status.isSuccess()) throwGetEvidenceFoldersByAssessmentControlError(context, response)

        val builder = GetEvidenceFoldersByAssessmentControlResponse.Builder()
        // If readAll yields null, parsing is skipped and the response is built with no field
        // assigned.
        response.body.readAll()?.let { deserializeGetEvidenceFoldersByAssessmentControlOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetEvidenceFoldersByAssessmentControlError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here and attached to a wrapped copy of the response. The specific
    // exception deserializers below receive that wrapped copy rather than the original response.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope itself cannot be parsed, a generic AuditManagerException wrapping the
    // cause is thrown, with null passed in place of error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = AuditManagerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // The error code selects one of four modeled exception types. Any other code falls back to a
    // generic AuditManagerException that carries only the parsed message.
    val e = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }

    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetEvidenceFoldersByAssessmentControlOperationBody(builder: GetEvidenceFoldersByAssessmentControlResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The descriptors are rebuilt on every call. findNextFieldIndex reports a matched key by the
    // index of its descriptor, which the when below compares against.
    val EVIDENCEFOLDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("evidenceFolders"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVIDENCEFOLDERS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Unknown keys are skipped with skipValue, and a null index marks the end of the
            // object and leaves the loop. A key that appears twice overwrites the earlier value.
            when (findNextFieldIndex()) {
                EVIDENCEFOLDERS_DESCRIPTOR.index -> builder.evidenceFolders =
                    deserializer.deserializeList(EVIDENCEFOLDERS_DESCRIPTOR) {
                        // A fresh list is filled per array, so a body such as [folder, null,
                        // folder] yields a list of two folders.
                        val col0 = ArrayList<AssessmentEvidenceFolder>()
                        while (hasNextElement()) {
                            // null entries are consumed but not added to the list
                            if (nextHasValue()) {
                                val el0 = deserializeAssessmentEvidenceFolderDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

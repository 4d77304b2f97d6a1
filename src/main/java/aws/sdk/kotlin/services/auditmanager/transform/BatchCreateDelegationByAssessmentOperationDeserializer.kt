/*
 * Turns the HTTP response of the batch delegation-creation call into a response object or a thrown
 * exception. deserialize checks the status first. A failing status goes to
 * throwBatchCreateDelegationByAssessmentError, which reads the restJson1 error code and picks the
 * matching exception deserializer. A successful body goes to
 * deserializeBatchCreateDelegationByAssessmentOperationBody, which walks the top-level JSON object
 * and fills the builder's delegations and errors lists before deserialize builds the result.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentResponse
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

internal class BatchCreateDelegationByAssessmentOperationDeserializer : HttpDeserialize<BatchCreateDelegationByAssessmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BatchCreateDelegationByAssessmentResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwBatchCreateDelegationByAssessmentError(context, response)

        val builder = BatchCreateDelegationByAssessmentResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeBatchCreateDelegationByAssessmentOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwBatchCreateDelegationByAssessmentError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    // The body is read once here, and wrappedResponse carries those same bytes, so both the
    // exception deserializers and the metadata step below work from this single read.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error body cannot be parsed, a generic AuditManagerException is thrown with the parse
    // failure as its cause, and its metadata is set with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }
    // Only these four codes get a dedicated deserializer; any other code, including a missing one,
    // falls to a generic AuditManagerException that carries the parsed message.
    val e = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Response metadata and error details go onto whichever exception the when above produced.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * Parses a JSON object such as {"delegations":[...],"errors":[...]} into the builder; fields
 * absent from the payload stay unset.
 */
internal fun deserializeBatchCreateDelegationByAssessmentOperationBody(builder: BatchCreateDelegationByAssessmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // findNextFieldIndex is matched against these descriptors' indexes, so a field is recognised
    // only if it is registered in OBJ_DESCRIPTOR below.
    val DELEGATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("delegations"))
    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("errors"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELEGATIONS_DESCRIPTOR)
        field(ERRORS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null, meaning no fields remain;
        // unrecognised keys hit skipValue so extra fields in the payload do not stop parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // A repeated "delegations" key replaces the earlier list rather than appending to
                // it.
                DELEGATIONS_DESCRIPTOR.index -> builder.delegations = buildList {
                    deserializeList(DELEGATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // JSON null elements are consumed but not added, so [d1, null, d2]
                            // yields a two-element list.
                            if (nextHasValue()) { add(deserializeDelegationDocument(deserializer)) } else { deserializeNull() }
                        }
                    }
                }
                ERRORS_DESCRIPTOR.index -> builder.errors = buildList {
                    deserializeList(ERRORS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Each non-null element is parsed by the error-document deserializer;
                            // nulls are skipped just as for delegations.
                            if (nextHasValue()) { add(deserializeBatchCreateDelegationByAssessmentErrorDocument(deserializer)) } else { deserializeNull() }
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

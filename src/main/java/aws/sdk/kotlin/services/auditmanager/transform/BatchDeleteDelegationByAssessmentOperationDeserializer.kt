/*
 * Turns an HTTP response to the BatchDeleteDelegationByAssessment call into either a response
 * object or a thrown exception. The class checks the status first. The throw function maps a
 * failure to a typed exception using the error code read from the headers and body. The body
 * function fills the response's errors list from the JSON body. The error path reads the body once
 * and reuses those bytes for every later parse.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentError
import aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentResponse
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

/**
 * Has no fields, so one instance can handle any number of responses.
 */
internal class BatchDeleteDelegationByAssessmentOperationDeserializer : HttpDeserialize<BatchDeleteDelegationByAssessmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BatchDeleteDelegationByAssessmentResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwBatchDeleteDelegationByAssessmentError(context, response)

        val builder = BatchDeleteDelegationByAssessmentResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeBatchDeleteDelegationByAssessmentOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Returns Nothing because every path ends in a throw, which lets deserialize use the call as a
 * guard without an else branch.
 */
internal suspend fun throwBatchDeleteDelegationByAssessmentError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // withPayload pairs the response with the bytes already read, so the typed exception
    // deserializers below can read the body again even though readAll has consumed it.
    val wrappedResponse = response.withPayload(payload)

    // If the error body itself can't be parsed, the base exception is thrown with the parse
    // failure as its cause and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = AuditManagerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Four codes pick a typed deserializer. Any other code, such as "ThrottlingException", becomes
    // a plain AuditManagerException that carries the server's message.
    val exception: AuditManagerException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Metadata is attached after construction, so every branch, typed or fallback, carries the
    // same wrapped response and error details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fills builder from a success body. Only the top-level "errors" key is read; any other key is
 * skipped.
 */
internal fun deserializeBatchDeleteDelegationByAssessmentOperationBody(
    builder: BatchDeleteDelegationByAssessmentResponse.Builder,
    payload: ByteArray,
) {
    // The list and element calls below all use this one deserializer and advance its single read
    // position.
    val deserializer = JsonDeserializer(payload)

    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("errors"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A repeated "errors" key replaces the list built from its earlier occurrence.
                ERRORS_DESCRIPTOR.index -> builder.errors = buildList<BatchDeleteDelegationByAssessmentError> {
                    deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeBatchDeleteDelegationByAssessmentErrorDocument(deserializer)
                            } else {
                                deserializeNull()
                                // A null element yields null here and is then left out at the add
                                // below, so [e1, null, e2] yields two errors.
                                null
                            }
                            if (el0 != null) {
                                add(el0)
                            }
                        }
                    }
                }

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP reply to a control-set status update into either a response or a thrown
 * exception. The deserializer class sends any non-success status to the error function. That
 * function reads the body, gets the code and message from the REST JSON error reader, maps known
 * codes to their exception deserializers and throws the result with error metadata attached. On
 * success the body is parsed as one JSON object, and its controlSet member goes to the assessment
 * control set reader.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.UpdateAssessmentControlSetStatusResponse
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

internal class UpdateAssessmentControlSetStatusOperationDeserializer : HttpDeserialize<UpdateAssessmentControlSetStatusResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateAssessmentControlSetStatusResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwUpdateAssessmentControlSetStatusError(context, response)

        val builder = UpdateAssessmentControlSetStatusResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeUpdateAssessmentControlSetStatusOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwUpdateAssessmentControlSetStatusError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Each exception deserializer reads the body again, so they are given a response carrying the
    // bytes already read rather than the original, whose body readAll has already taken.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        val e = AuditManagerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    
    // For code "ResourceNotFoundException" the matching deserializer fills the resource id and
    // type from the same body. A code not listed here gives a plain AuditManagerException holding
    // only the parsed message.
    val e = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so the code, message and wrapped
    // response are stored on whichever exception is thrown.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * Fills the success response from the body bytes; controlSet is the only key kept, and it is read
 * by the nested control set reader on the same deserializer.
 */
internal fun deserializeUpdateAssessmentControlSetStatusOperationBody(
    builder: UpdateAssessmentControlSetStatusResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val CONTROLSET_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Struct,
        JsonSerialName("controlSet"),
    )
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROLSET_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CONTROLSET_DESCRIPTOR.index -> builder.controlSet = deserializeAssessmentControlSetDocument(deserializer)
                null -> break@loop
                // unknown fields are ignored
                else -> skipValue()
            }
        }
    }
}

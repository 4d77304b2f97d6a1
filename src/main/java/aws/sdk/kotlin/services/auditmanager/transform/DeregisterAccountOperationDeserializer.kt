/*
 * Turns the HTTP response of a deregister-account call into a DeregisterAccountResponse or a
 * thrown exception. On a success status, the JSON body is read and passed to
 * deserializeDeregisterAccountOperationBody, which fills the builder's status. Any other status
 * goes to throwDeregisterAccountError, which picks an exception type from the restJson1 error code
 * and attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AccountStatus
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.DeregisterAccountResponse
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

internal class DeregisterAccountOperationDeserializer : HttpDeserialize<DeregisterAccountResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeregisterAccountResponse {
        if (!response.status.isSuccess()) {
            // This call returns Nothing, so a failure status never reaches the body parsing below.
            throwDeregisterAccountError(context, response)
        }

        val builder = DeregisterAccountResponse.Builder()

        // readAll may yield null, in which case no parsing happens and status stays unset on the
        // built response.
        response.body.readAll()?.let { payload -> deserializeDeregisterAccountOperationBody(builder, payload) }

        return builder.build()
    }
}

internal suspend fun throwDeregisterAccountError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries those bytes so the exception
    // deserializers below can read them again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A parse failure keeps the original exception as the cause and gets metadata with null
        // error details, since none could be read.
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
    // Metadata is attached whichever branch built the exception, using the parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeregisterAccountOperationBody(builder: DeregisterAccountResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call, and the object descriptor assigns the index that
    // findNextFieldIndex returns when it meets the JSON key status.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown fields are skipped; a null index ends the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The raw string is mapped through AccountStatus.fromValue, and a repeated status
                // key overwrites the earlier value.
                STATUS_DESCRIPTOR.index -> builder.status = AccountStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns a GetAccountStatus HTTP response into either a GetAccountStatusResponse or a thrown
 * exception. deserialize checks the status first, and a non-success status goes to
 * throwGetAccountStatusError, which returns Nothing and so always throws. On success the body
 * bytes go to deserializeGetAccountStatusOperationBody, which fills the builder that deserialize
 * then builds. The error path reads the body once and wraps the response with those bytes so an
 * exception deserializer can read them again.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AccountStatus
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.GetAccountStatusResponse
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

internal class GetAccountStatusOperationDeserializer : HttpDeserialize<GetAccountStatusResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAccountStatusResponse {
        if (!response.status.isSuccess()) {
            throwGetAccountStatusError(context, response)
        }

        val builder = GetAccountStatusResponse.Builder()

        // When readAll gives null, parsing is skipped and the built response has no status set.
        response.body.readAll()?.let { deserializeGetAccountStatusOperationBody(builder, it) }

        return builder.build()
    }
}

internal suspend fun throwGetAccountStatusError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a readable restJson1 error becomes the base exception with the parse
        // failure as its cause, and the metadata gets no error details.
        val base = AuditManagerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(base, wrappedResponse, null)
        throw base
    }

    // Only InternalServerException gets a typed exception; any other code throws the base
    // exception from inside the when, so the lines after it handle just the typed case.
    val typedException = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> {
            val base = AuditManagerException(errorDetails.message)
            setAseErrorMetadata(base, wrappedResponse, errorDetails)
            throw base
        }
    }

    setAseErrorMetadata(typedException, wrappedResponse, errorDetails)
    throw typedException
}

internal fun deserializeGetAccountStatusOperationBody(builder: GetAccountStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // findNextFieldIndex reports this descriptor's index once the field is registered in
    // OBJ_DESCRIPTOR below.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw JSON string is converted with AccountStatus.fromValue before it is
                // stored.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { AccountStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

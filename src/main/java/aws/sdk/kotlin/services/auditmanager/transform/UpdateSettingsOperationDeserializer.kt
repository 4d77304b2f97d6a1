/*
 * Turns an UpdateSettings HTTP response into an UpdateSettingsResponse or a thrown exception. The
 * status code picks the path. A failed response goes to throwUpdateSettingsError, which reads the
 * restJson1 error code, maps it to a matching exception type, attaches error metadata and throws.
 * A successful body goes to deserializeUpdateSettingsOperationBody, which walks the JSON object
 * and fills the builder's settings.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.UpdateSettingsResponse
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

internal class UpdateSettingsOperationDeserializer : HttpDeserialize<UpdateSettingsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateSettingsResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwUpdateSettingsError(context, response)

        val builder = UpdateSettingsResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeUpdateSettingsOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwUpdateSettingsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here; wrappedResponse pairs the response with these bytes, and it is
    // what every branch below receives.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }
    // Codes must match exactly; any other code, such as "ResourceNotFoundException", becomes a
    // generic AuditManagerException carrying the parsed message.
    val ex = when(errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Metadata is attached in every branch, including the generic fallback, before the throw.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateSettingsOperationBody(builder: UpdateSettingsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only the "settings" key is declared, so it is the only field this function reads.
    val SETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("settings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SETTINGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A known key yields its descriptor index, and null marks the end of the object.
            // Unknown keys are skipped, so a body such as {"settings":{...},"extra":1} sets
            // settings and ignores extra.
            when (findNextFieldIndex()) {
                SETTINGS_DESCRIPTOR.index -> builder.settings = deserializeSettingsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

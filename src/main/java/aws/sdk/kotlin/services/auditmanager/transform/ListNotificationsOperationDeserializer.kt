/*
 * Turns the list-notifications HTTP response into either a ListNotificationsResponse or a thrown
 * exception. A non-success status is handed to throwListNotificationsError, which never returns.
 * That function maps four known restJson1 error codes to typed exceptions and attaches response
 * metadata to whichever exception it throws. A successful body is parsed by
 * deserializeListNotificationsOperationBody, which walks the JSON object and fills the
 * notifications list and nextToken on the builder. Each list element is handed to
 * deserializeNotificationDocument.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.ListNotificationsResponse
import aws.sdk.kotlin.services.auditmanager.model.Notification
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

class ListNotificationsOperationDeserializer : HttpDeserialize<ListNotificationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListNotificationsResponse {
        // Because the error function's type is Nothing, the builder below is reached only for a
        // success status.
        if (!response.status.isSuccess()) throwListNotificationsError(context, response)

        val builder = ListNotificationsResponse.Builder()
        // When readAll gives null, the response is built with notifications and nextToken unset.
        response.body.readAll()?.let { deserializeListNotificationsOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwListNotificationsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries those bytes so the exception
    // deserializers below can read them again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error body cannot be parsed, a generic AuditManagerException is thrown with the parse
    // failure as cause and null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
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
    // Metadata is attached to whichever exception was chosen, so the fallback also carries the
    // response and error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * The descriptors are created on each call. OBJ_DESCRIPTOR ties the JSON keys notifications and
 * nextToken to the indexes that findNextFieldIndex returns.
 */
internal fun deserializeListNotificationsOperationBody(builder: ListNotificationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NOTIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("notifications"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NOTIFICATIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown fields are skipped; a null index ends the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each non-null element is read through the same deserializer by
                // deserializeNotificationDocument. For example, [{...}, null, {...}] yields a
                // two-element list.
                NOTIFICATIONS_DESCRIPTOR.index -> builder.notifications = deserializer.deserializeList(NOTIFICATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<Notification>()
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeNotificationDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // A repeated nextToken key overwrites the earlier value, since the builder field
                // is simply reassigned.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns an HTTP error reply into an AccessDeniedException. deserialize starts an empty Builder and
 * reads the whole body. It hands the bytes to the private function, which walks the JSON object
 * and fills the Builder's message before build creates the exception.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.AccessDeniedException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class AccessDeniedExceptionDeserializer : HttpDeserialize<AccessDeniedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        // An error reply with no body gives the exception with every field unset.
        response.body.readAll()?.let { deserializeAccessDeniedExceptionError(builder, it) }
        return builder.build()
    }
}

private fun deserializeAccessDeniedExceptionError(builder: AccessDeniedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built fresh on every call. The object descriptor lists only the message
    // field, so only the "message" key maps to a known index.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The error code and any other key are skipped; only the exception's own fields are read.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If the key appears more than once, each occurrence overwrites the one before it,
                // so the last value wins.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // findNextFieldIndex returns null once the object ends, which stops the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

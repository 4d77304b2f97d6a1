/*
 * Turns the HTTP response of the control domain insights listing into a response object or a
 * thrown exception. deserialize sends a non-success status to throwListControlDomainInsightsError,
 * which never returns. Otherwise the whole body goes to
 * deserializeListControlDomainInsightsOperationBody, which fills the builder's
 * controlDomainInsights list and nextToken. The error function parses the restJson1 error code
 * once and picks one of four specific exception deserializers, with the base exception as the
 * default.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.ControlDomainInsights
import aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsResponse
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

internal class ListControlDomainInsightsOperationDeserializer : HttpDeserialize<ListControlDomainInsightsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListControlDomainInsightsResponse {
        // The status check comes before any body read. Because the error function returns Nothing,
        // the code below runs only on success.
        if (!response.status.isSuccess()) throwListControlDomainInsightsError(context, response)

        val builder = ListControlDomainInsightsResponse.Builder()
        // A null body skips deserialization and yields a response with both fields unset.
        response.body.readAll()?.let { payload -> 
            deserializeListControlDomainInsightsOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwListControlDomainInsightsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response carries those bytes so the exception
    // deserializers below can read them again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // On a parse failure the exception keeps the cause and the raw response, with null error
        // details since none were parsed.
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
    // Set after the when, so the exception from every branch carries the wrapped response and the
    // parsed error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListControlDomainInsightsOperationBody(builder: ListControlDomainInsightsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are local values rebuilt on each call. The object descriptor built from them
    // lets findNextFieldIndex match a JSON key to their indices.
    val CONTROLDOMAININSIGHTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("controlDomainInsights"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROLDOMAININSIGHTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown fields are skipped; a null index ends the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The list lambda returns col0, so an array [x, null, y] sets a two-element list.
                // A repeated key replaces the earlier value instead of merging with it.
                CONTROLDOMAININSIGHTS_DESCRIPTOR.index -> builder.controlDomainInsights = deserializer.deserializeList(CONTROLDOMAININSIGHTS_DESCRIPTOR) {
                    val col0 = mutableListOf<ControlDomainInsights>()
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeControlDomainInsightsDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // The token is stored as-is, and a missing key leaves it null in the built
                // response.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response of the control domain insights by-assessment listing into a response
 * object or a thrown exception. deserialize checks the status first. A non-success status goes to
 * throwListControlDomainInsightsByAssessmentError, which reads the body once, parses the restJson1
 * error code and throws a matching exception. On success the whole body goes to
 * deserializeListControlDomainInsightsByAssessmentOperationBody. That function walks the JSON
 * object and fills the builder's controlDomainInsights list and nextToken.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.auditmanager.model.AuditManagerException
import aws.sdk.kotlin.services.auditmanager.model.ListControlDomainInsightsByAssessmentResponse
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

internal class ListControlDomainInsightsByAssessmentOperationDeserializer : HttpDeserialize<ListControlDomainInsightsByAssessmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListControlDomainInsightsByAssessmentResponse {
        // The error path always throws, so only a success status reaches the builder.
        if (!response.status.isSuccess()) throwListControlDomainInsightsByAssessmentError(context, response)

        // Fields the payload lacks stay unset in the builder, and so in the built response.
        val builder = ListControlDomainInsightsByAssessmentResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { deserializeListControlDomainInsightsByAssessmentOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * The return type is Nothing because every path ends in a throw: either the parse failure or the
 * mapped service exception.
 */
internal suspend fun throwListControlDomainInsightsByAssessmentError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The same bytes serve both the error-code parse and, through wrappedResponse, the specific
    // exception deserializer.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the payload is not a parseable restJson1 error, the thrown exception keeps the
        // parse failure as its cause and gets null error details.
        throw AuditManagerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // The code picks the exception type. For example, "ValidationException" is built by
    // ValidationExceptionDeserializer from the wrapped response, while an unlisted code yields a
    // plain AuditManagerException with the server's message.
    val e: AuditManagerException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> AuditManagerException(errorDetails.message)
    }
    // Metadata is set after construction, so every branch, including the fallback, carries the
    // wrapped response and the parsed details.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeListControlDomainInsightsByAssessmentOperationBody(builder: ListControlDomainInsightsByAssessmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The anonymous object groups the two field descriptors, which are rebuilt on each call.
    val descriptors = object {
        val controlDomainInsights = SdkFieldDescriptor(SerialKind.List, JsonSerialName("controlDomainInsights"))
        val nextToken = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    }

    // The object descriptor registers both fields, so findNextFieldIndex can map a JSON key to one
    // of their indices.
    val struct = SdkObjectDescriptor.build {
        field(descriptors.controlDomainInsights)
        field(descriptors.nextToken)
    }

    deserializer.deserializeStruct(struct) {
        // Reads keys until findNextFieldIndex returns null at the end of the object, and skips the
        // value of any unknown key.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // A repeated key replaces the earlier list rather than adding to it. For example,
                // an array [a, null, b] yields the two-element list [a, b].
                descriptors.controlDomainInsights.index -> builder.controlDomainInsights = buildList {
                    val elements = deserializer.deserializeList(descriptors.controlDomainInsights)
                    while (elements.hasNextElement()) {
                        // null elements are consumed but not added
                        val el0 = if (elements.nextHasValue()) deserializeControlDomainInsightsDocument(deserializer) else { elements.deserializeNull(); continue }
                        add(el0)
                    }
                }
                // The token is stored as-is, and a missing key leaves it null.
                descriptors.nextToken.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

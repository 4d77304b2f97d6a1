/*
 * Builds the HTTP POST request that starts a framework share: the URL path comes from frameworkId
 * and the JSON body from three optional string fields. serialize sets the method and path, then
 * calls serializeStartAssessmentFrameworkShareOperationBody for the body bytes. The Content-Type
 * header is added only if the caller has not set it already.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.StartAssessmentFrameworkShareRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Operation serializer for StartAssessmentFrameworkShare
 *
 */
internal class StartAssessmentFrameworkShareOperationSerializer : HttpSerialize<StartAssessmentFrameworkShareRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartAssessmentFrameworkShareRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // For example, frameworkId "abc" gives the path
            // "/assessmentFrameworks/abc/shareRequests", and encodeLabel escapes reserved
            // characters so the id stays a single segment.
            val segments = listOf(
                "assessmentFrameworks",
                input.frameworkId.toString().encodeLabel(),
                "shareRequests",
            )
            // The prefix supplies the leading slash; joinToString adds no trailing one.
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        val payload = serializeStartAssessmentFrameworkShareOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present on the builder untouched.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeStartAssessmentFrameworkShareOperationBody(context: ExecutionContext, input: StartAssessmentFrameworkShareRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("comment"))
    val DESTINATIONACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationAccount"))
    val DESTINATIONREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationRegion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMENT_DESCRIPTOR)
        field(DESTINATIONACCOUNT_DESCRIPTOR)
        field(DESTINATIONREGION_DESCRIPTOR)
    }

    val rootStruct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // Null fields are left out rather than written as JSON null, so a request with all three null
    // serializes to "{}".
    input.comment?.let { rootStruct.field(COMMENT_DESCRIPTOR, it) }
    input.destinationAccount?.let { rootStruct.field(DESTINATIONACCOUNT_DESCRIPTOR, it) }
    input.destinationRegion?.let { rootStruct.field(DESTINATIONREGION_DESCRIPTOR, it) }
    // endStruct closes the object before toByteArray reads the finished JSON.
    rootStruct.endStruct()
    return serializer.toByteArray()
}

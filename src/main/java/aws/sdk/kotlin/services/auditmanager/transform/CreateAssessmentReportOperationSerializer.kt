/*
 * Turns a CreateAssessmentReportRequest into an HTTP POST request for creating an assessment
 * report. serialize builds the URL path from the assessment id. It then hands body writing to
 * serializeCreateAssessmentReportOperationBody, which writes description and name as a JSON
 * object. That object uses the field and object descriptors defined at file level, built once and
 * reused by every call.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentReportRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Serializer for CreateAssessmentReportRequest that builds the HTTP request.
 */
public class CreateAssessmentReportOperationSerializer : HttpSerialize<CreateAssessmentReportRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateAssessmentReportRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            val pathSegments = listOf(
                "assessments",
                input.assessmentId.toString().encodeLabel(),
                "reports",
            )
            // The id segment is label-encoded before joining, so for assessmentId abc the path
            // becomes /assessments/abc/reports; the prefix supplies the leading slash.
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        builder.body = ByteArrayContent(serializeCreateAssessmentReportOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder in place and only adds
            // application/json when none is set.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

private val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

/**
 * Built once per file and shared by every call.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(DESCRIPTION_DESCRIPTOR)
    field(NAME_DESCRIPTOR)
}

internal fun serializeCreateAssessmentReportOperationBody(
    context: ExecutionContext,
    input: CreateAssessmentReportRequest,
): ByteArray {
    val serializer = JsonSerializer()
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null description or name is left out of the object rather than written as JSON null,
        // so a request with both null serializes to an empty object {}.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

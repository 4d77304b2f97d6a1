/*
 * Builds the POST request for the batch delegation-creation call. The URL path comes from
 * assessmentId, and the JSON body comes from comment, createdBy and creationRequests. serialize
 * assembles the request, and serializeBatchCreateDelegationByAssessmentOperationBody produces the
 * body bytes.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.BatchCreateDelegationByAssessmentRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class BatchCreateDelegationByAssessmentOperationSerializer : HttpSerialize<BatchCreateDelegationByAssessmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: BatchCreateDelegationByAssessmentRequest): HttpRequestBuilder  {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            val segments = buildList{
                add("assessments")
                // encodeLabel percent-encodes the id so reserved characters cannot add path
                // segments; for assessmentId "abc" the path becomes
                // "/assessments/abc/delegations".
                add(input.assessmentId.toString().encodeLabel())
                add("delegations")
            }
            // The "/" prefix supplies the leading slash that joinToString alone would not add.
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        val payload = serializeBatchCreateDelegationByAssessmentOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already present on the builder untouched and only
        // fills in application/json when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Writes only non-null fields, so a request with just createdBy set serializes to
 * {"createdBy":"..."} with comment and creationRequests omitted entirely.
 */
internal fun serializeBatchCreateDelegationByAssessmentOperationBody(context: ExecutionContext, input: BatchCreateDelegationByAssessmentRequest): ByteArray {
        val serializer = JsonSerializer()
        val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("comment"))
        val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdBy"))
        val CREATIONREQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("creationRequests"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(COMMENT_DESCRIPTOR)
            field(CREATEDBY_DESCRIPTOR)
            field(CREATIONREQUESTS_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            input.comment?.let { field(COMMENT_DESCRIPTOR, it) }
            input.createdBy?.let { field(CREATEDBY_DESCRIPTOR, it) }
            input.creationRequests?.let { creationRequests ->
                listField(CREATIONREQUESTS_DESCRIPTOR) {
                    // Elements are written in list order, each through
                    // serializeCreateDelegationRequestDocument; an empty list still produces
                    // "creationRequests":[].
                    for (el0 in creationRequests) {
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeCreateDelegationRequestDocument))
                    }
                }
            }
        }
        // The returned bytes become the request body via ByteArrayContent in serialize.
        return serializer.toByteArray()
    }

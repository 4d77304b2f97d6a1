/*
 * Builds the HTTP PUT request that batch-deletes delegations from an assessment. The serializer
 * sets the method and a path carrying the assessment id, then passes the input to the body
 * function, which writes a JSON object with an optional delegationIds string array.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.BatchDeleteDelegationByAssessmentRequest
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

public class BatchDeleteDelegationByAssessmentOperationSerializer : HttpSerialize<BatchDeleteDelegationByAssessmentRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: BatchDeleteDelegationByAssessmentRequest
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        this.method = HttpMethod.PUT
        // The id is label-encoded so that characters such as a slash stay inside one path segment.
        this.url {
            // operation URI path part
            path = "/assessments/${input.assessmentId.toString().encodeLabel()}/delegations"
        }
        // default payload
        val payload = serializeBatchDeleteDelegationByAssessmentOperationBody(context, input)
        this.body = ByteArrayContent(payload)

        // default content-type header
        if (this.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header that is already set and adds the JSON type
            // only when none is present.
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

internal fun serializeBatchDeleteDelegationByAssessmentOperationBody(context: ExecutionContext, input: BatchDeleteDelegationByAssessmentRequest): ByteArray {
    val serializer = JsonSerializer()

    // The descriptor's JSON name is the key written into the body, so it must match the field name
    // the service expects.
    val DELEGATIONIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("delegationIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELEGATIONIDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out, which yields {}, while an empty list writes
        // {"delegationIds":[]}. Each id is written in list order as a JSON string.
        if (input.delegationIds != null) {
            listField(DELEGATIONIDS_DESCRIPTOR) {
                for (el0 in input.delegationIds) {
                    serializeString(el0)
                }
            }
        }
    }

    // finish serialization
    return serializer.toByteArray()
}

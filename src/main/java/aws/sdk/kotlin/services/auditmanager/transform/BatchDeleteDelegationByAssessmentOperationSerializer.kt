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

public class BatchDeleteDelegationByAssessmentOperationSerializer : HttpSerialize<BatchDeleteDelegationByAssessmentRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: BatchDeleteDelegationByAssessmentRequest
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        this.method = HttpMethod.PUT
        // The assessment id is label-encoded, so characters such as '/' cannot add path segments.
        this.url {
            // operation URI path part
            path = "/assessments/${input.assessmentId.toString().encodeLabel()}/delegations"
        }
        // default payload
        var payload = serializeBatchDeleteDelegationByAssessmentOperationBody(context, input)
        // The body is always set, even when the request has no ids.
        this.body = ByteArrayContent(payload)

        // default content-type header
        if (this.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type the caller has already set.
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

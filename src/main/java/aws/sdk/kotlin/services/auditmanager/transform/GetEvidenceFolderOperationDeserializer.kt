package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetEvidenceFolderOperationDeserializer : HttpDeserialize<GetEvidenceFolderResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetEvidenceFolderResponse {
        // Any non-success status always throws; the success body is never parsed for errors.
        if (!response.status.isSuccess()) {
            throwGetEvidenceFolderError(context, response)
        }

        val builder = GetEvidenceFolderResponse.Builder()
        // A null body skips parsing, leaving every response field unset.
        response.body.readAll()?.let { deserializeGetEvidenceFolderOperationBody(builder, it) }
        return builder.build()
    }
}

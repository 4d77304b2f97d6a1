/*
 * Sends audit service operations over HTTP. Each public suspend method pairs its request type with
 * new serializer and deserializer instances for that same operation, and passes all three to
 * execute. execute makes one ExecutionContext and has the serializer turn the input into a
 * request. It hands that request and the endpoint URL to the engine's roundTrip, then gives the
 * reply and the same context to the deserializer. The client keeps only the endpoint URL and the
 * engine, so no other state carries over from one call to the next.
 */
package aws.sdk.kotlin.services.auditmanager

import aws.sdk.kotlin.services.auditmanager.model.*
import aws.sdk.kotlin.services.auditmanager.transform.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.engine.JdkHttpClientEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize

/**
 * The client of the audit service. Each method runs one operation: it sends the request that the
 * operation's serializer builds to the endpoint, and returns the response that the operation's
 * deserializer builds from the reply, or throws the modelled exception (an [AuditManagerException])
 * for an error reply.
 *
 * @param endpointUrl the service's address, such as "https://audit.example.com"
 * @param engine what sends the HTTP requests
 */
class AuditManagerClient(
    private val endpointUrl: String,
    private val engine: HttpClientEngine = JdkHttpClientEngine(),
) {
    /**
     * Every operation method has this shape, and the serializer and deserializer must belong to
     * the same operation. execute does nothing to tie them together, so a mismatched pair would
     * send one operation and read the reply as another operation's response. New instances are
     * constructed on every call, so no serializer or deserializer object is shared between calls,
     * including concurrent ones.
     */
    suspend fun batchCreateDelegationByAssessment(input: BatchCreateDelegationByAssessmentRequest): BatchCreateDelegationByAssessmentResponse =
        execute(input, BatchCreateDelegationByAssessmentOperationSerializer(), BatchCreateDelegationByAssessmentOperationDeserializer())

    suspend fun batchDeleteDelegationByAssessment(input: BatchDeleteDelegationByAssessmentRequest): BatchDeleteDelegationByAssessmentResponse =
        execute(input, BatchDeleteDelegationByAssessmentOperationSerializer(), BatchDeleteDelegationByAssessmentOperationDeserializer())

    /**
     * Example.kt calls this with a name, a framework id, one role and a scope of one account, and
     * prints the assessment from the response.
     */
    suspend fun createAssessment(input: CreateAssessmentRequest): CreateAssessmentResponse =
        execute(input, CreateAssessmentOperationSerializer(), CreateAssessmentOperationDeserializer())

    suspend fun createAssessmentReport(input: CreateAssessmentReportRequest): CreateAssessmentReportResponse =
        execute(input, CreateAssessmentReportOperationSerializer(), CreateAssessmentReportOperationDeserializer())

    suspend fun deleteAssessmentReport(input: DeleteAssessmentReportRequest): DeleteAssessmentReportResponse =
        execute(input, DeleteAssessmentReportOperationSerializer(), DeleteAssessmentReportOperationDeserializer())

    suspend fun deleteControl(input: DeleteControlRequest): DeleteControlResponse =
        execute(input, DeleteControlOperationSerializer(), DeleteControlOperationDeserializer())

    suspend fun deregisterAccount(input: DeregisterAccountRequest): DeregisterAccountResponse =
        execute(input, DeregisterAccountOperationSerializer(), DeregisterAccountOperationDeserializer())

    /**
     * Takes a request with no fields set; Example.kt builds it with an empty block and prints the
     * whole response.
     */
    suspend fun getAccountStatus(input: GetAccountStatusRequest): GetAccountStatusResponse =
        execute(input, GetAccountStatusOperationSerializer(), GetAccountStatusOperationDeserializer())

    suspend fun getAssessmentFramework(input: GetAssessmentFrameworkRequest): GetAssessmentFrameworkResponse =
        execute(input, GetAssessmentFrameworkOperationSerializer(), GetAssessmentFrameworkOperationDeserializer())

    /**
     * For an id the service doesn't have, Example.kt catches ResourceNotFoundException from this
     * call and prints the exception's message.
     */
    suspend fun getAssessment(input: GetAssessmentRequest): GetAssessmentResponse =
        execute(input, GetAssessmentOperationSerializer(), GetAssessmentOperationDeserializer())

    suspend fun getAssessmentReportUrl(input: GetAssessmentReportUrlRequest): GetAssessmentReportUrlResponse =
        execute(input, GetAssessmentReportUrlOperationSerializer(), GetAssessmentReportUrlOperationDeserializer())

    suspend fun getEvidenceByEvidenceFolder(input: GetEvidenceByEvidenceFolderRequest): GetEvidenceByEvidenceFolderResponse =
        execute(input, GetEvidenceByEvidenceFolderOperationSerializer(), GetEvidenceByEvidenceFolderOperationDeserializer())

    /**
     * Example.kt sets three ids on the request (assessment, control set and folder) and prints the
     * evidenceFolder of the response.
     */
    suspend fun getEvidenceFolder(input: GetEvidenceFolderRequest): GetEvidenceFolderResponse =
        execute(input, GetEvidenceFolderOperationSerializer(), GetEvidenceFolderOperationDeserializer())

    suspend fun getEvidenceFoldersByAssessmentControl(input: GetEvidenceFoldersByAssessmentControlRequest): GetEvidenceFoldersByAssessmentControlResponse =
        execute(input, GetEvidenceFoldersByAssessmentControlOperationSerializer(), GetEvidenceFoldersByAssessmentControlOperationDeserializer())

    suspend fun getEvidenceFoldersByAssessment(input: GetEvidenceFoldersByAssessmentRequest): GetEvidenceFoldersByAssessmentResponse =
        execute(input, GetEvidenceFoldersByAssessmentOperationSerializer(), GetEvidenceFoldersByAssessmentOperationDeserializer())

    suspend fun getEvidence(input: GetEvidenceRequest): GetEvidenceResponse =
        execute(input, GetEvidenceOperationSerializer(), GetEvidenceOperationDeserializer())

    suspend fun listAssessmentFrameworkShareRequests(input: ListAssessmentFrameworkShareRequestsRequest): ListAssessmentFrameworkShareRequestsResponse =
        execute(input, ListAssessmentFrameworkShareRequestsOperationSerializer(), ListAssessmentFrameworkShareRequestsOperationDeserializer())

    suspend fun listAssessmentFrameworks(input: ListAssessmentFrameworksRequest): ListAssessmentFrameworksResponse =
        execute(input, ListAssessmentFrameworksOperationSerializer(), ListAssessmentFrameworksOperationDeserializer())

    suspend fun listControlDomainInsightsByAssessment(input: ListControlDomainInsightsByAssessmentRequest): ListControlDomainInsightsByAssessmentResponse =
        execute(input, ListControlDomainInsightsByAssessmentOperationSerializer(), ListControlDomainInsightsByAssessmentOperationDeserializer())

    suspend fun listControlDomainInsights(input: ListControlDomainInsightsRequest): ListControlDomainInsightsResponse =
        execute(input, ListControlDomainInsightsOperationSerializer(), ListControlDomainInsightsOperationDeserializer())

    suspend fun listControlInsightsByControlDomain(input: ListControlInsightsByControlDomainRequest): ListControlInsightsByControlDomainResponse =
        execute(input, ListControlInsightsByControlDomainOperationSerializer(), ListControlInsightsByControlDomainOperationDeserializer())

    suspend fun listControls(input: ListControlsRequest): ListControlsResponse =
        execute(input, ListControlsOperationSerializer(), ListControlsOperationDeserializer())

    /**
     * Example.kt sets the source through SourceType.fromValue with wire text and sets maxResults
     * to 10.
     */
    suspend fun listKeywordsForDataSource(input: ListKeywordsForDataSourceRequest): ListKeywordsForDataSourceResponse =
        execute(input, ListKeywordsForDataSourceOperationSerializer(), ListKeywordsForDataSourceOperationDeserializer())

    suspend fun listNotifications(input: ListNotificationsRequest): ListNotificationsResponse =
        execute(input, ListNotificationsOperationSerializer(), ListNotificationsOperationDeserializer())

    suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse =
        execute(input, ListTagsForResourceOperationSerializer(), ListTagsForResourceOperationDeserializer())

    suspend fun registerAccount(input: RegisterAccountRequest): RegisterAccountResponse =
        execute(input, RegisterAccountOperationSerializer(), RegisterAccountOperationDeserializer())

    suspend fun startAssessmentFrameworkShare(input: StartAssessmentFrameworkShareRequest): StartAssessmentFrameworkShareResponse =
        execute(input, StartAssessmentFrameworkShareOperationSerializer(), StartAssessmentFrameworkShareOperationDeserializer())

    suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse =
        execute(input, UntagResourceOperationSerializer(), UntagResourceOperationDeserializer())

    suspend fun updateAssessmentControl(input: UpdateAssessmentControlRequest): UpdateAssessmentControlResponse =
        execute(input, UpdateAssessmentControlOperationSerializer(), UpdateAssessmentControlOperationDeserializer())

    suspend fun updateAssessmentControlSetStatus(input: UpdateAssessmentControlSetStatusRequest): UpdateAssessmentControlSetStatusResponse =
        execute(input, UpdateAssessmentControlSetStatusOperationSerializer(), UpdateAssessmentControlSetStatusOperationDeserializer())

    suspend fun updateControl(input: UpdateControlRequest): UpdateControlResponse =
        execute(input, UpdateControlOperationSerializer(), UpdateControlOperationDeserializer())

    suspend fun updateSettings(input: UpdateSettingsRequest): UpdateSettingsResponse =
        execute(input, UpdateSettingsOperationSerializer(), UpdateSettingsOperationDeserializer())

    private suspend fun <I, O> execute(input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        // A new context is made for each call. The same object goes to both serialize and
        // deserialize, so anything the serializer records in it is there for the deserializer, and
        // nothing carries into the next call.
        val context = ExecutionContext()
        // serialize runs before the engine is called, so an exception from serialize means
        // roundTrip never runs. Nothing here catches exceptions, so a failure from the engine
        // propagates out of execute and out of the calling operation method unchanged.
        val response = engine.roundTrip(endpointUrl, serializer.serialize(context, input))
        // Nothing here looks at the reply's status. Whether the call returns a response object or
        // throws rests entirely with the deserializer, and execute returns or throws whatever it
        // produces.
        return deserializer.deserialize(context, response)
    }
}

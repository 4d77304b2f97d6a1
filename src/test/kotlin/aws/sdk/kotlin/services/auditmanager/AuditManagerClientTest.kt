/*
 * Runs the Audit Manager client end to end against a FakeEngine. Each test queues reply bodies,
 * calls a group of operations in order, then compares engine.sent and checks fields of the parsed
 * responses. engine.sent is a list of request lines made of the method, the path with its query
 * and any JSON body. Replies are used in call order, so adding or reordering a call means changing
 * both the reply list and the expected request lines. The last test checks that an error reply
 * becomes a typed exception with service error metadata.
 */
package aws.sdk.kotlin.services.auditmanager

import aws.sdk.kotlin.services.auditmanager.model.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs

/**
 * One test per area of the API: each runs that area's operations through the client and checks the
 * requests sent and what came back.
 */
class AuditManagerClientTest {
    @Test
    fun account(): Unit = runBlocking {
        // There are three replies for three calls, so register, deregister and get-status read
        // ACTIVE, INACTIVE and PENDING in that order.
        val engine = FakeEngine("""{"status":"ACTIVE"}""", """{"status":"INACTIVE"}""", """{"status":"PENDING"}""")
        val client = AuditManagerClient(ENDPOINT, engine)
        // The parsed status equals AccountStatus.fromValue("ACTIVE"), while the next two lines
        // compare the enum's wire value as text.
        assertEquals(AccountStatus.fromValue("ACTIVE"), client.registerAccount(RegisterAccountRequest {}).status)
        assertEquals("INACTIVE", client.deregisterAccount(DeregisterAccountRequest {}).status?.value)
        assertEquals("PENDING", client.getAccountStatus(GetAccountStatusRequest {}).status?.value)
        // Register and deregister are bodiless POSTs, so their request lines have no JSON part.
        assertEquals(listOf("POST /account/registerAccount", "POST /account/deregisterAccount", "GET /account/status"), engine.sent)
    }

    @Test
    fun assessments(): Unit = runBlocking {
        // The same assessment JSON is used in both replies. Its nested framework, control set,
        // control, metadata, role, scope and destination objects run the nested document readers.
        val assessment = """{"arn":"arn:a1","awsAccount":{"id":"111122223333","name":"Main"},
            "framework":{"id":"f1","metadata":{"name":"Framework"},"controlSets":[{"id":"cs1","controls":[{"id":"c1","evidenceCount":2}]}]},
            "metadata":{"id":"a1","name":"Review","roles":[{"roleArn":"arn:role","roleType":"PROCESS_OWNER"}],
            "scope":{"awsServices":[{"serviceName":"s3"}]},"assessmentReportsDestination":{"destination":"s3://reports","destinationType":"S3"}},
            "tags":{"team":"audit"}}"""
        // The second reply adds userRole, which only the getAssessment check reads.
        val engine = FakeEngine("""{"assessment":$assessment}""", """{"assessment":$assessment,"userRole":{"roleArn":"arn:me","roleType":"RESOURCE_OWNER"}}""")
        val client = AuditManagerClient(ENDPOINT, engine)
        // The request sets every member listed in the expected body. awsAccounts is sent inside
        // scope, while the reply's scope has only awsServices.
        val created = client.createAssessment(
            CreateAssessmentRequest {
                name = "Review"
                frameworkId = "f1"
                roles = listOf(Role { roleArn = "arn:role"; roleType = RoleType.ProcessOwner })
                scope = Scope {
                    awsAccounts = listOf(AwsAccount { id = "111122223333"; name = "Main" })
                    awsServices = listOf(AwsService { serviceName = "s3" })
                }
                tags = mapOf("team" to "audit")
                assessmentReportsDestination = AssessmentReportsDestination {
                    destination = "s3://reports"
                    destinationType = AssessmentReportDestinationType.fromValue("S3")
                }
            },
        ).assessment!!
        val got = client.getAssessment(GetAssessmentRequest { assessmentId = "a1" })
        // Top-level body keys appear in alphabetical order, while the nested role and destination
        // objects put roleType and destinationType first. The string comparison is exact, so any
        // change in member order breaks this test.
        assertEquals(
            listOf(
                "POST /assessments " +
                    """{"assessmentReportsDestination":{"destinationType":"S3","destination":"s3://reports"},"frameworkId":"f1","name":"Review",""" +
                    """"roles":[{"roleType":"PROCESS_OWNER","roleArn":"arn:role"}],""" +
                    """"scope":{"awsAccounts":[{"id":"111122223333","name":"Main"}],"awsServices":[{"serviceName":"s3"}]},"tags":{"team":"audit"}}""",
                "GET /assessments/a1",
            ),
            engine.sent,
        )
        assertEquals("Main", created.awsAccount?.name)
        // evidenceCount 2 is reached through the framework, its single control set and that set's
        // single control; single() fails if the reply had more than one.
        assertEquals(2, created.framework?.controlSets?.single()?.controls?.single()?.evidenceCount)
        assertEquals("Framework", created.framework?.metadata?.name)
        assertEquals(RoleType.ProcessOwner, created.metadata?.roles?.single()?.roleType)
        assertEquals("s3", created.metadata?.scope?.awsServices?.single()?.serviceName)
        assertEquals("s3://reports", created.metadata?.assessmentReportsDestination?.destination)
        assertEquals(mapOf("team" to "audit"), created.tags)
        assertEquals("arn:a1", got.assessment?.arn)
        assertEquals(RoleType.ResourceOwner, got.userRole?.roleType)
    }

    @Test
    fun delegations(): Unit = runBlocking {
        // The first reply mixes a created delegation with an error entry; the second has only
        // errors, which is what the batch delete returns.
        val engine = FakeEngine(
            """{"delegations":[{"id":"d1","controlSetId":"cs1","roleType":"RESOURCE_OWNER","status":"IN_PROGRESS"}],"errors":[{"errorCode":"400","errorMessage":"bad"}]}""",
            """{"errors":[{"delegationId":"d2","errorCode":"404"}]}""",
        )
        val client = AuditManagerClient(ENDPOINT, engine)
        val created = client.batchCreateDelegationByAssessment(
            BatchCreateDelegationByAssessmentRequest {
                assessmentId = "a1"
                creationRequests = listOf(CreateDelegationRequest { controlSetId = "cs1"; roleArn = "arn:role"; roleType = RoleType.ResourceOwner })
            },
        )
        // Deleting by assessment is sent as a PUT with the ids in the body, as the expected line
        // below shows.
        val deleted = client.batchDeleteDelegationByAssessment(BatchDeleteDelegationByAssessmentRequest { assessmentId = "a1"; delegationIds = listOf("d2", "d3") })
        assertEquals(
            listOf(
                """POST /assessments/a1/delegations {"creationRequests":[{"controlSetId":"cs1","roleArn":"arn:role","roleType":"RESOURCE_OWNER"}]}""",
                """PUT /assessments/a1/delegations {"delegationIds":["d2","d3"]}""",
            ),
            engine.sent,
        )
        assertEquals("IN_PROGRESS", created.delegations?.single()?.status?.value)
        assertEquals("bad", created.errors?.single()?.errorMessage)
        assertEquals("d2", deleted.errors?.single()?.delegationId)
    }

    @Test
    fun assessmentReports(): Unit = runBlocking {
        // The middle reply "{}" belongs to deleteAssessmentReport, whose result is not checked.
        val engine = FakeEngine("""{"assessmentReport":{"id":"r1","name":"Q1","status":"IN_PROGRESS","author":"me"}}""", "{}", """{"url":"https://reports/r1"}""")
        val client = AuditManagerClient(ENDPOINT, engine)
        val report = client.createAssessmentReport(CreateAssessmentReportRequest { assessmentId = "a1"; name = "Q1"; description = "First" }).assessmentReport
        client.deleteAssessmentReport(DeleteAssessmentReportRequest { assessmentId = "a1"; assessmentReportId = "r1" })
        val url = client.getAssessmentReportUrl(GetAssessmentReportUrlRequest { assessmentId = "a1"; assessmentReportId = "r1" }).url
        // Create sends description and name as a body, while delete and get-URL send only the
        // path; the URL path ends in a fixed "url" segment.
        assertEquals(
            listOf("""POST /assessments/a1/reports {"description":"First","name":"Q1"}""", "DELETE /assessments/a1/reports/r1", "GET /assessments/a1/reports/r1/url"),
            engine.sent,
        )
        assertEquals("r1", report?.id)
        assertEquals("IN_PROGRESS", report?.status?.value)
        assertEquals("https://reports/r1", url)
    }

    @Test
    fun assessmentControls(): Unit = runBlocking {
        // The control reply includes a comments list, and the control-set reply includes
        // delegations and roles read through the control set document reader.
        val engine = FakeEngine(
            """{"control":{"id":"c1","status":"REVIEWED","comments":[{"authorName":"me","commentBody":"ok","postedDate":1600000000}]}}""",
            """{"controlSet":{"id":"cs1","status":"UNDER_REVIEW","delegations":[{"id":"d1"}],"roles":[{"roleArn":"arn:role"}]}}""",
        )
        val client = AuditManagerClient(ENDPOINT, engine)
        val control = client.updateAssessmentControl(
            UpdateAssessmentControlRequest {
                assessmentId = "a1"
                controlSetId = "cs1"
                controlId = "c1"
                controlStatus = ControlStatus.fromValue("REVIEWED")
                commentBody = "ok"
            },
        ).control
        val controlSet = client.updateAssessmentControlSetStatus(
            UpdateAssessmentControlSetStatusRequest { assessmentId = "a1"; controlSetId = "cs1"; status = ControlSetStatus.fromValue("UNDER_REVIEW"); comment = "go" },
        ).controlSet
        // commentBody comes before controlStatus, the order
        // serializeUpdateAssessmentControlOperationBody writes them, and the three ids sit in the
        // path rather than the body.
        assertEquals(
            listOf(
                """PUT /assessments/a1/controlSets/cs1/controls/c1 {"commentBody":"ok","controlStatus":"REVIEWED"}""",
                """PUT /assessments/a1/controlSets/cs1/status {"comment":"go","status":"UNDER_REVIEW"}""",
            ),
            engine.sent,
        )
        assertEquals("REVIEWED", control?.status?.value)
        assertEquals("ok", control?.comments?.single()?.commentBody)
        assertEquals("UNDER_REVIEW", controlSet?.status?.value)
        assertEquals("d1", controlSet?.delegations?.single()?.id)
    }

    @Test
    fun evidence(): Unit = runBlocking {
        // The folder and evidence JSON are reused across replies, so every single and list call
        // parses the same shapes.
        val folder = """{"id":"f1","name":"Folder","assessmentId":"a1","controlSetId":"cs1","controlId":"c1"}"""
        val evidence = """{"id":"e1","evidenceFolderId":"f1","dataSource":"AWS Config"}"""
        // There are five replies for the five calls, given in the order the calls are made below.
        val engine = FakeEngine(
            """{"evidenceFolder":$folder}""",
            """{"evidenceFolders":[$folder],"nextToken":"t2"}""",
            """{"evidenceFolders":[$folder]}""",
            """{"evidence":[$evidence],"nextToken":"t3"}""",
            """{"evidence":$evidence}""",
        )
        val client = AuditManagerClient(ENDPOINT, engine)
        val one = client.getEvidenceFolder(GetEvidenceFolderRequest { assessmentId = "a1"; controlSetId = "cs1"; evidenceFolderId = "f1" })
        // maxResults and nextToken both become query parameters, with maxResults first, as the
        // second expected request line shows.
        val byAssessment = client.getEvidenceFoldersByAssessment(GetEvidenceFoldersByAssessmentRequest { assessmentId = "a1"; maxResults = 10; nextToken = "t1" })
        val byControl = client.getEvidenceFoldersByAssessmentControl(
            GetEvidenceFoldersByAssessmentControlRequest { assessmentId = "a1"; controlSetId = "cs1"; controlId = "c1"; maxResults = 5 },
        )
        val inFolder = client.getEvidenceByEvidenceFolder(
            GetEvidenceByEvidenceFolderRequest { assessmentId = "a1"; controlSetId = "cs1"; evidenceFolderId = "f1"; nextToken = "t2" },
        )
        val single = client.getEvidence(GetEvidenceRequest { assessmentId = "a1"; controlSetId = "cs1"; evidenceFolderId = "f1"; evidenceId = "e1" })
        // Only the path ids and paging values reach the requests; all five calls are GETs without
        // bodies.
        assertEquals(
            listOf(
                "GET /assessments/a1/controlSets/cs1/evidenceFolders/f1",
                "GET /assessments/a1/evidenceFolders?maxResults=10&nextToken=t1",
                "GET /assessments/a1/evidenceFolders-by-assessment-control/cs1/c1?maxResults=5",
                "GET /assessments/a1/controlSets/cs1/evidenceFolders/f1/evidence?nextToken=t2",
                "GET /assessments/a1/controlSets/cs1/evidenceFolders/f1/evidence/e1",
            ),
            engine.sent,
        )
        assertEquals("c1", one.evidenceFolder?.controlId)
        assertEquals("t2", byAssessment.nextToken)
        assertEquals("Folder", byControl.evidenceFolders?.single()?.name)
        // Each paged response takes nextToken from its own reply: t2 for the folders by assessment
        // and t3 for the evidence in a folder.
        assertEquals("t3", inFolder.nextToken)
        assertEquals("e1", inFolder.evidence?.single()?.id)
        assertEquals("AWS Config", single.evidence?.dataSource)
    }

    @Test
    fun frameworks(): Unit = runBlocking {
        // The framework reply's type "Custom" is read into an enum, and its value is compared
        // below.
        val engine = FakeEngine(
            """{"framework":{"id":"f1","name":"Custom","type":"Custom","controlSets":[{"id":"cs1","name":"Set","controls":[{"id":"c1"}]}]}}""",
            """{"frameworkMetadataList":[{"name":"Custom","complianceType":"HIPAA"}],"nextToken":"t2"}""",
        )
        val client = AuditManagerClient(ENDPOINT, engine)
        val framework = client.getAssessmentFramework(GetAssessmentFrameworkRequest { frameworkId = "f1" }).framework
        val listed = client.listAssessmentFrameworks(ListAssessmentFrameworksRequest { maxResults = 20 })
        // With maxResults 20 and no nextToken, the list request has a single query parameter.
        assertEquals(listOf("GET /assessmentFrameworks/f1", "GET /assessmentFrameworks?maxResults=20"), engine.sent)
        assertEquals("Custom", framework?.type?.value)
        assertEquals("c1", framework?.controlSets?.single()?.controls?.single()?.id)
        assertEquals("HIPAA", listed.frameworkMetadataList?.single()?.complianceType)
        assertEquals("t2", listed.nextToken)
    }

    @Test
    fun frameworkSharing(): Unit = runBlocking {
        // standardControlsCount 3 is a number inside the share object that both replies reuse.
        val share = """{"id":"s1","frameworkId":"f1","destinationAccount":"444455556666","status":"SHARED","standardControlsCount":3}"""
        val engine = FakeEngine("""{"assessmentFrameworkShareRequest":$share}""", """{"assessmentFrameworkShareRequests":[$share]}""")
        val client = AuditManagerClient(ENDPOINT, engine)
        val started = client.startAssessmentFrameworkShare(
            StartAssessmentFrameworkShareRequest { frameworkId = "f1"; destinationAccount = "444455556666"; destinationRegion = "us-east-1"; comment = "for you" },
        ).assessmentFrameworkShareRequest
        val listed = client.listAssessmentFrameworkShareRequests(ListAssessmentFrameworkShareRequestsRequest { requestType = ShareRequestType.fromValue("SENT") })
        // frameworkId goes into the path, while comment, destinationAccount and destinationRegion
        // form the body; requestType SENT becomes a query parameter.
        assertEquals(
            listOf(
                """POST /assessmentFrameworks/f1/shareRequests {"comment":"for you","destinationAccount":"444455556666","destinationRegion":"us-east-1"}""",
                "GET /assessmentFrameworkShareRequests?requestType=SENT",
            ),
            engine.sent,
        )
        assertEquals("SHARED", started?.status?.value)
        assertEquals(3, listed.assessmentFrameworkShareRequests?.single()?.standardControlsCount)
    }

    @Test
    fun controls(): Unit = runBlocking {
        // The third reply is null and is consumed by deleteControl, whose result is ignored.
        val engine = FakeEngine(
            """{"controls":[{"id":"c1","name":"MFA","controlMappingSources":[{"sourceId":"m1","sourceName":"Config"}],"tags":{"team":"iam"}}],"nextToken":"t2"}""",
            """{"control":{"id":"c1","name":"MFA on","testingInformation":"Check"}}""",
            null,
        )
        val client = AuditManagerClient(ENDPOINT, engine)
        val listed = client.listControls(ListControlsRequest { nextToken = "t1" })
        val updated = client.updateControl(UpdateControlRequest { controlId = "c1"; name = "MFA on"; testingInformation = "Check" }).control
        client.deleteControl(DeleteControlRequest { controlId = "c1" })
        // The update sends only the members that were set, and the delete sends no body.
        assertEquals(
            listOf("GET /controls?nextToken=t1", """PUT /controls/c1 {"name":"MFA on","testingInformation":"Check"}""", "DELETE /controls/c1"),
            engine.sent,
        )
        assertEquals("Config", listed.controls?.single()?.controlMappingSources?.single()?.sourceName)
        assertEquals(mapOf("team" to "iam"), listed.controls?.single()?.tags)
        assertEquals("t2", listed.nextToken)
        assertEquals("MFA on", updated?.name)
    }

    @Test
    fun insights(): Unit = runBlocking {
        // The fragment is a key and value rather than a full object, so it is placed after a comma
        // inside the domain and control objects. Its counts 4 and 1 are read by
        // deserializeEvidenceInsightsDocument.
        val insights = """"evidenceInsights":{"compliantEvidenceCount":4,"noncompliantEvidenceCount":1}"""
        val engine = FakeEngine(
            """{"controlDomainInsights":[{"id":"d1","name":"Identity","totalControlsCount":7,$insights}]}""",
            """{"controlDomainInsights":[{"id":"d1","controlsCountByNoncompliantEvidence":2}],"nextToken":"t2"}""",
            """{"controlInsightsMetadata":[{"id":"c1","name":"MFA",$insights}]}""",
        )
        val client = AuditManagerClient(ENDPOINT, engine)
        val domains = client.listControlDomainInsights(ListControlDomainInsightsRequest { maxResults = 3 }).controlDomainInsights
        val byAssessment = client.listControlDomainInsightsByAssessment(ListControlDomainInsightsByAssessmentRequest { assessmentId = "a1" })
        val controls = client.listControlInsightsByControlDomain(ListControlInsightsByControlDomainRequest { controlDomainId = "d1" }).controlInsightsMetadata
        // Required ids such as assessmentId and controlDomainId are sent as query parameters, not
        // path segments, for these listings.
        assertEquals(
            listOf(
                "GET /insights/control-domains?maxResults=3",
                "GET /insights/control-domains-by-assessment?assessmentId=a1",
                "GET /insights/controls?controlDomainId=d1",
            ),
            engine.sent,
        )
        assertEquals(7, domains?.single()?.totalControlsCount)
        // The 4 comes from compliantEvidenceCount inside the first reply's evidenceInsights.
        assertEquals(4, domains?.single()?.evidenceInsights?.compliantEvidenceCount)
        assertEquals(2, byAssessment.controlDomainInsights?.single()?.controlsCountByNoncompliantEvidence)
        assertEquals(1, controls?.single()?.evidenceInsights?.noncompliantEvidenceCount)
    }

    @Test
    fun keywords(): Unit = runBlocking {
        val engine = FakeEngine("""{"keywords":["iam_CreateUser","s3_PutObject"],"nextToken":"t2"}""")
        val listed = AuditManagerClient(ENDPOINT, engine).listKeywordsForDataSource(
            ListKeywordsForDataSourceRequest { source = SourceType.fromValue("AWS_Cloudtrail"); maxResults = 2 },
        )
        // The query lists maxResults before source, and the enum is sent by its wire value
        // AWS_Cloudtrail.
        assertEquals(listOf("GET /dataSourceKeywords?maxResults=2&source=AWS_Cloudtrail"), engine.sent)
        assertEquals(listOf("iam_CreateUser", "s3_PutObject"), listed.keywords)
        assertEquals("t2", listed.nextToken)
    }

    @Test
    fun notifications(): Unit = runBlocking {
        val engine = FakeEngine("""{"notifications":[{"id":"n1","assessmentId":"a1","source":"Delegation","eventTime":1600000000}]}""")
        // An empty request gives a bare path, because ListNotificationsOperationSerializer leaves
        // out null paging values.
        val listed = AuditManagerClient(ENDPOINT, engine).listNotifications(ListNotificationsRequest {})
        assertEquals(listOf("GET /notifications"), engine.sent)
        assertEquals("Delegation", listed.notifications?.single()?.source)
        // eventTime 1600000000 in the reply is read as an instant whose epochSeconds is the same
        // number.
        assertEquals(1600000000, listed.notifications?.single()?.eventTime?.epochSeconds)
    }

    @Test
    fun settings(): Unit = runBlocking {
        // The reply's process owner has no roleType, so only its roleArn is checked.
        val engine = FakeEngine(
            """{"settings":{"defaultAssessmentReportsDestination":{"destination":"s3://reports"},"defaultProcessOwners":[{"roleArn":"arn:role"}]}}""",
        )
        val settings = AuditManagerClient(ENDPOINT, engine).updateSettings(
            UpdateSettingsRequest {
                defaultAssessmentReportsDestination = AssessmentReportsDestination { destination = "s3://reports" }
                defaultProcessOwners = listOf(Role { roleArn = "arn:role"; roleType = RoleType.ProcessOwner })
            },
        ).settings
        // The request's role puts roleType before roleArn in the body, the same member order seen
        // in the assessments test.
        assertEquals(
            listOf(
                "PUT /settings " +
                    """{"defaultAssessmentReportsDestination":{"destination":"s3://reports"},"defaultProcessOwners":[{"roleType":"PROCESS_OWNER","roleArn":"arn:role"}]}""",
            ),
            engine.sent,
        )
        assertEquals("s3://reports", settings?.defaultAssessmentReportsDestination?.destination)
        assertEquals("arn:role", settings?.defaultProcessOwners?.single()?.roleArn)
    }

    @Test
    fun tags(): Unit = runBlocking {
        val engine = FakeEngine("""{"tags":{"team":"audit","stage":"prod"}}""", "{}")
        val client = AuditManagerClient(ENDPOINT, engine)
        val tags = client.listTagsForResource(ListTagsForResourceRequest { resourceArn = "arn1" }).tags
        client.untagResource(UntagResourceRequest { resourceArn = "arn1"; tagKeys = listOf("team", "stage") })
        // untagResource sends a DELETE with the tag keys as a repeated tagKeys query parameter,
        // one entry per key, in list order.
        assertEquals(listOf("GET /tags/arn1", "DELETE /tags/arn1?tagKeys=team&tagKeys=stage"), engine.sent)
        assertEquals(mapOf("team" to "audit", "stage" to "prod"), tags)
    }

    @Test
    fun serviceErrors(): Unit = runBlocking {
        // The __type key carries the error code that is asserted below as ErrorCode. message,
        // resourceId and resourceType are read by ResourceNotFoundExceptionDeserializer.
        val reply = """{"__type":"ResourceNotFoundException","message":"No assessment a9","resourceId":"a9","resourceType":"ASSESSMENT"}"""
        // status = 404 makes the reply a failure, so the client takes the error path instead of
        // parsing a result.
        val engine = FakeEngine(reply, status = 404)
        val e = assertFailsWith<ResourceNotFoundException> {
            AuditManagerClient(ENDPOINT, engine).getAssessment(GetAssessmentRequest { assessmentId = "a9" })
        }
        assertEquals(listOf("GET /assessments/a9"), engine.sent)
        assertEquals("No assessment a9", e.message)
        assertEquals("a9", e.resourceId)
        assertEquals("ASSESSMENT", e.resourceType)
        val attributes = e.sdkErrorMetadata.attributes
        // A 404 reply is classed as a client error.
        assertEquals(ServiceException.ErrorType.Client, attributes[ServiceErrorMetadata.ErrorType])
        assertEquals("ResourceNotFoundException", attributes[ServiceErrorMetadata.ErrorCode])
        assertEquals("No assessment a9", attributes[ServiceErrorMetadata.ErrorMessage])
        // request-1 does not appear in the reply body, so it comes from the response that
        // FakeEngine builds.
        assertEquals("request-1", attributes[ServiceErrorMetadata.RequestId])
        // The stored protocol response is the HTTP response itself, and its status 404 is checked.
        assertEquals(404, assertIs<HttpResponse>(attributes[ServiceErrorMetadata.ProtocolResponse]).status.value)
    }
}

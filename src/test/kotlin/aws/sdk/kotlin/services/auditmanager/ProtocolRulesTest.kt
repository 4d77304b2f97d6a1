/*
 * Drives the AuditManager client through FakeEngine to pin the restJson1 rules that all its
 * operations share. These cover how error replies become exception types and metadata, how success
 * bodies are read, and how requests are written. Each test builds its client on ENDPOINT, which
 * FakeEngine checks. Each engine gets exactly one reply per call, because a further call finds the
 * reply queue empty and throws. Request checks compare engine.sent, a one-line record of method,
 * path, query and body per request.
 */
package aws.sdk.kotlin.services.auditmanager

import aws.sdk.kotlin.services.auditmanager.model.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/**
 * The rules that every operation rests on: how error replies are mapped, how replies are read and
 * how requests are written.
 */
class ProtocolRulesTest {
    /**
     * Builds a fresh client for each call, so each engine sees just the one request, for
     * assessment a1.
     */
    private suspend fun getAssessment(engine: FakeEngine) =
        AuditManagerClient(ENDPOINT, engine).getAssessment(GetAssessmentRequest { assessmentId = "a1" })

    @Test
    fun errorCodesMapToTheirExceptionsAndOthersToTheBase(): Unit = runBlocking {
        // ThrottlingException has no class of its own, so it falls back to the base exception with
        // no ErrorType attribute, which is why its expected error type is null.
        val expected = listOf(
            Triple("AccessDeniedException", AccessDeniedException::class, ServiceException.ErrorType.Client),
            Triple("InternalServerException", InternalServerException::class, ServiceException.ErrorType.Server),
            Triple("ValidationException", ValidationException::class, ServiceException.ErrorType.Client),
            Triple("ResourceNotFoundException", ResourceNotFoundException::class, ServiceException.ErrorType.Client),
            Triple("ThrottlingException", AuditManagerException::class, null),
        )
        for ((code, type, errorType) in expected) {
            // Each pass gets its own engine, which replies with status 400 and the code in
            // "__type".
            val e = assertFailsWith<AuditManagerException> { getAssessment(FakeEngine("""{"__type":"$code","message":"went wrong"}""", status = 400)) }
            assertEquals(type, e::class)
            assertEquals("went wrong", e.message)
            assertEquals(code, e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
            assertEquals(errorType, e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType])
        }
    }

    @Test
    fun anErrorBodyThatIsNotJsonGivesTheBaseExceptionWithTheParseFailure(): Unit = runBlocking {
        // The 502 body is HTML, so reading it as error JSON fails, and that failure becomes the
        // exception's cause.
        val e = assertFailsWith<AuditManagerException> { getAssessment(FakeEngine("<html>Bad gateway</html>", status = 502)) }
        assertEquals(AuditManagerException::class, e::class)
        assertEquals("Failed to parse response as 'restJson1' error", e.message)
        assertNotNull(e.cause)
        assertNull(e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
        // The raw reply is still attached even though no code could be read from it.
        assertNotNull(e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse])
    }

    @Test
    fun aSuccessReplyWithNoBodyLeavesTheResponseUnset(): Unit = runBlocking {
        // A null reply becomes HttpBody.Empty, sent with status 200.
        val response = getAssessment(FakeEngine(null))
        assertNull(response.assessment)
        assertNull(response.userRole)
    }

    @Test
    fun jsonNullsInListsAndMapsAreDroppedAndNullFieldsLeftUnset(): Unit = runBlocking {
        // tags holds a null value, controlSets and controls each start with a null item, and roles
        // holds only a null.
        val reply = """{"assessment":{"arn":null,"tags":{"a":"1","b":null},
            "framework":{"controlSets":[null,{"controls":[null,{"id":"c1"}],"roles":[null]}]}}}"""
        val assessment = getAssessment(FakeEngine(reply)).assessment!!
        assertNull(assessment.arn)
        assertEquals(mapOf("a" to "1"), assessment.tags)
        val controlSet = assessment.framework?.controlSets?.single()
        assertEquals(listOf("c1"), controlSet?.controls?.map { it.id })
        // A list that held only nulls becomes an empty list, not null.
        assertEquals(emptyList(), controlSet?.roles)
    }

    @Test
    fun unknownFieldsAreSkipped(): Unit = runBlocking {
        // Unknown fields sit at the top level, inside assessment, in nested arrays and after the
        // known fields, so skipping has to consume whole values at any depth.
        val reply = """{"extra":{"deep":[1,{"x":null}]},"assessment":{"unknown":[[1],[2]],"arn":"arn:a1","flag":true},"userRole":{"roleArn":"arn:me"},"last":"x"}"""
        val response = getAssessment(FakeEngine(reply))
        assertEquals("arn:a1", response.assessment?.arn)
        assertEquals("arn:me", response.userRole?.roleArn)
    }

    @Test
    fun timestampsAreReadAsEpochSeconds(): Unit = runBlocking {
        // creationTime has a fraction, expirationTime has none, and lastUpdated is a JSON string
        // that must be read as seconds too.
        val reply = """{"assessmentFrameworkShareRequest":{"creationTime":1600000000.25,"expirationTime":1600086400,"lastUpdated":"1600000001.5"}}"""
        val share = AuditManagerClient(ENDPOINT, FakeEngine(reply))
            .startAssessmentFrameworkShare(StartAssessmentFrameworkShareRequest { frameworkId = "f1" })
            .assessmentFrameworkShareRequest!!
        // The fraction .25 gives 250_000_000 nanoseconds, and the .5 below gives 500_000_000.
        assertEquals(Instant(1600000000, 250_000_000), share.creationTime)
        assertEquals(Instant(1600086400, 0), share.expirationTime)
        assertEquals(Instant(1600000001, 500_000_000), share.lastUpdated)
    }

    @Test
    fun pathLabelsAreEncoded(): Unit = runBlocking {
        val engine = FakeEngine("{}")
        AuditManagerClient(ENDPOINT, engine).listTagsForResource(ListTagsForResourceRequest { resourceArn = "arn:aws:auditmanager:assessment/a b~é" })
        // ':' becomes %3A, '/' %2F, space %20 and é its UTF-8 bytes %C3%A9, while '~' stays as is;
        // FakeEngine records the path as built, so this checks only the client's encoding.
        assertEquals(listOf("GET /tags/arn%3Aaws%3Aauditmanager%3Aassessment%2Fa%20b~%C3%A9"), engine.sent)
    }

    @Test
    fun absentQueryParametersAndBodyFieldsAreLeftOut(): Unit = runBlocking {
        val engine = FakeEngine("{}", "{}", "{}", "{}")
        val client = AuditManagerClient(ENDPOINT, engine)
        // A request with no fields set sends no query string.
        client.listAssessmentFrameworkShareRequests(ListAssessmentFrameworkShareRequestsRequest {})
        // An empty tagKeys list adds no query parameter, and the DELETE has no body.
        client.untagResource(UntagResourceRequest { resourceArn = "arn1"; tagKeys = emptyList() })
        // No body fields are set, yet the POST still sends an empty object.
        client.createAssessmentReport(CreateAssessmentReportRequest { assessmentId = "a1" })
        // Unset fields are left out, but the empty roles list is written as [].
        client.createAssessment(CreateAssessmentRequest { name = "Review"; roles = emptyList() })
        assertEquals(
            listOf(
                "GET /assessmentFrameworkShareRequests",
                "DELETE /tags/arn1",
                "POST /assessments/a1/reports {}",
                """POST /assessments {"name":"Review","roles":[]}""",
            ),
            engine.sent,
        )
    }
}

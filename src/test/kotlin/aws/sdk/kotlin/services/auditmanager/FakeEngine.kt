package aws.sdk.kotlin.services.auditmanager

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

const val ENDPOINT = "https://audit.example.com"

/**
 * An engine that answers each request with the next of its replies (null for no body), with the
 * given status and a request id header. It keeps each request as one line: method, path, query
 * and body.
 */
class FakeEngine(vararg replies: String?, private val status: Int = 200) : HttpClientEngine {
    /**
     * Replies are used in order, one per request; a request after the last reply makes removeFirst
     * throw NoSuchElementException, so give as many replies as calls.
     */
    private val replies = ArrayDeque(replies.toList())
    val sent = mutableListOf<String>()

    override suspend fun roundTrip(endpointUrl: String, request: HttpRequestBuilder): HttpResponse {
        // A client sending to any other endpoint fails here with IllegalStateException.
        check(endpointUrl == ENDPOINT)
        // Query values are joined as given, without encoding, so sent shows them raw.
        val query = request.url.parameters.entries.joinToString("&") { (name, value) -> "$name=$value" }
        val target = request.url.path + if (query.isEmpty()) "" else "?$query"
        // The body is left off where there is none, e.g. "GET /tags/arn1", but "POST
        // /assessments/a1/reports {}" with an empty object.
        sent += listOfNotNull("${request.method} $target", request.body.readAll()?.decodeToString()).joinToString(" ")
        val reply = replies.removeFirst()
        // Every reply carries the same request id, whatever the status.
        val headers = Headers().apply { set("x-amzn-requestid", "request-1") }
        return HttpResponse(HttpStatusCode(status), headers, reply?.let { ByteArrayContent(it.encodeToByteArray()) } ?: HttpBody.Empty)
    }
}

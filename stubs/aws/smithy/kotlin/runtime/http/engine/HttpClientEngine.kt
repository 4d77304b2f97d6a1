// Stand-in for the runtime's HTTP engine: sends a built request to an endpoint with the JDK's
// HttpClient and hands back the reply as the runtime's HttpResponse.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

/**
 * Sends one request to the service at the endpoint URL and returns its reply.
 */
fun interface HttpClientEngine {
    suspend fun roundTrip(endpointUrl: String, request: HttpRequestBuilder): HttpResponse
}

class JdkHttpClientEngine : HttpClientEngine {
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    override suspend fun roundTrip(endpointUrl: String, request: HttpRequestBuilder): HttpResponse {
        val query = request.url.parameters.entries.joinToString("&") { (name, value) -> "${name.encodeLabel()}=${value.encodeLabel()}" }
        val uri = URI(endpointUrl.trimEnd('/') + request.url.path + if (query.isEmpty()) "" else "?$query")
        val body = request.body.readAll()
        val publisher = if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body)
        val builder = HttpRequest.newBuilder(uri).method(request.method.name, publisher)
        request.headers.entries.forEach { builder.header(it.key, it.value) }

        val reply = client.sendAsync(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        // Only the first value of each reply header is kept, because this stub's Headers holds one
        // value per name, unlike the runtime's Headers, which can hold several.
        reply.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        val bytes = reply.body()
        return HttpResponse(HttpStatusCode(reply.statusCode()), headers, if (bytes.isEmpty()) HttpBody.Empty else ByteArrayContent(bytes))
    }
}

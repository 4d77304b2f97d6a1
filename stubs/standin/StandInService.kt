// A plain stand-in for the remote audit service, which can't be had here. It computes nothing: it
// prints each request it gets and answers with the reply file found for its method and path.
package standin

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * Arguments: the port, and the folder of reply files. The reply to "GET /assessments/a1" is the
 * file GET/assessments/a1.json in that folder, sent with status 200, or with 400 where its JSON
 * object has "__type". Where there is no such file, the reply is a 404 ResourceNotFoundException.
 */
fun main(args: Array<String>) {
    val port = args[0].toInt()
    val replies = File(args[1])
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/") { exchange ->
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val body = exchange.requestBody.readBytes().decodeToString()
        println("$method $path query=${exchange.requestURI.rawQuery ?: ""} body=$body")
        val file = File(replies, "$method$path.json")
        val (status, reply) = if (file.isFile) {
            val bytes = file.readBytes()
            (if (hasErrorType(bytes)) 400 else 200) to bytes
        } else {
            404 to """{"__type":"ResourceNotFoundException","message":"No reply for $method $path"}""".encodeToByteArray()
        }
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, reply.size.toLong())
        exchange.responseBody.use { it.write(reply) }
    }
    server.start()
    println("Stand-in service on http://127.0.0.1:$port, answering from ${replies.path}")
}

// True where the reply is a JSON object with an "__type" key.
private fun hasErrorType(reply: ByteArray): Boolean {
    val parser = JsonFactory().createParser(reply)
    if (parser.nextToken() != JsonToken.START_OBJECT) return false
    while (parser.nextToken() == JsonToken.FIELD_NAME) {
        if (parser.currentName() == "__type") return true
        parser.nextToken()
        parser.skipChildren()
    }
    return false
}

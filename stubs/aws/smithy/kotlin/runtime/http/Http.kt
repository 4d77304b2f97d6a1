// Stand-in for the runtime's HTTP model: methods, status, headers, bodies and the URL builder,
// with only the members this client calls.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import java.util.TreeMap

enum class HttpMethod { GET, POST, PUT, DELETE }

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

abstract class HttpBody {
    /**
     * No body at all.
     */
    object Empty : HttpBody()
}

/**
 * The whole body, or null where there is none.
 */
fun HttpBody.readAll(): ByteArray? = (this as? ByteArrayContent)?.bytes

/**
 * Header values by name, the name's case aside.
 */
class Headers {
    /**
     * Holds one value per name, a later set replacing it, where the runtime's Headers can hold
     * several values per name.
     */
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    val entries: Set<Map.Entry<String, String>>
        get() = values.entries

    operator fun get(name: String): String? = values[name]

    operator fun set(name: String, value: String) {
        values[name] = value
    }

    /**
     * Sets the header only where it isn't set yet.
     */
    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

class QueryParameters {
    val entries = mutableListOf<Pair<String, String>>()

    fun append(name: String, value: String) {
        entries.add(name to value)
    }

    fun appendAll(name: String, values: List<String>) = values.forEach { append(name, it) }
}

class UrlBuilder {
    var path: String = "/"
    val parameters = QueryParameters()
}

fun UrlBuilder.parameters(block: QueryParameters.() -> Unit) {
    parameters.apply(block)
}

// Stand-in for the runtime's JSON deserializer: reads through jackson-core's streaming parser,
// one token ahead, so that the iterators can look at the next value before it is read.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * Tokens come from jackson-core, and a token other than the one expected fails through check with
 * IllegalStateException, where the runtime's JSON deserializer throws its
 * DeserializationException.
 */
private const val UNKNOWN_FIELD = -1

class JsonDeserializer(payload: ByteArray) :
    Deserializer,
    Deserializer.FieldIterator,
    Deserializer.ElementIterator,
    Deserializer.EntryIterator {
    private val parser = JsonFactory().createParser(payload)
    private var peeked: JsonToken? = null

    // The descriptors of the objects being read, innermost last.
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    private fun peek(): JsonToken? {
        if (peeked == null) peeked = parser.nextToken()
        return peeked
    }

    private fun next(): JsonToken? = peek().also { peeked = null }

    private fun expect(token: JsonToken) {
        val found = next()
        check(found == token) { "Expected $token but found $found" }
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
        return this
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor?): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor?): Deserializer.EntryIterator {
        expect(JsonToken.START_OBJECT)
        return this
    }

    override fun findNextFieldIndex(): Int? {
        while (next() == JsonToken.FIELD_NAME) {
            val name = parser.currentName()
            if (peek() == JsonToken.VALUE_NULL) {
                next()
                continue
            }
            return structs.last().fields.find { it.serialName == name }?.index ?: UNKNOWN_FIELD
        }
        structs.removeLast()
        return null
    }

    override fun skipValue() {
        if (next()?.isStructStart == true) parser.skipChildren()
    }

    override fun deserializeString(): String {
        val token = next()
        check(token != null && token.isScalarValue && token != JsonToken.VALUE_NULL) { "Expected a value but found $token" }
        return parser.text
    }

    override fun deserializeInt(): Int {
        next()
        return parser.intValue
    }

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    override fun hasNextElement(): Boolean = hasNextBefore(JsonToken.END_ARRAY)

    override fun hasNextEntry(): Boolean = hasNextBefore(JsonToken.END_OBJECT)

    // True while the next token is not the given end token; the end token itself is read.
    private fun hasNextBefore(end: JsonToken): Boolean {
        if (peek() != end) return true
        next()
        return false
    }

    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL
}

// Stand-in for the runtime's deserializer interfaces: the readers and iterators this client
// calls, in the forms it calls them.
package aws.smithy.kotlin.runtime.serde

interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeInt(): Int

    /**
     * Reads a null value; returns null.
     */
    fun deserializeNull(): Nothing?
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeList(descriptor: SdkFieldDescriptor?): ElementIterator
    fun deserializeMap(descriptor: SdkFieldDescriptor?): EntryIterator

    /**
     * Walks an object's fields. A field iterator can also read a field's list or map value.
     */
    interface FieldIterator : Deserializer, PrimitiveDeserializer {
        /**
         * The index of the next field's descriptor, an index no descriptor has for a field the
         * object descriptor doesn't name, or null at the end of the object. A field whose value
         * is null is passed over.
         */
        fun findNextFieldIndex(): Int?

        fun skipValue()
    }

    interface ElementIterator : PrimitiveDeserializer {
        fun hasNextElement(): Boolean
        fun nextHasValue(): Boolean
    }

    interface EntryIterator : PrimitiveDeserializer {
        fun hasNextEntry(): Boolean
        fun key(): String
        fun nextHasValue(): Boolean
    }
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor? = null, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor? = null, block: Deserializer.EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()

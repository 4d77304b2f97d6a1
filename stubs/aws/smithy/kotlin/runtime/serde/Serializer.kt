// Stand-in for the runtime's serializer interfaces: the writers this client calls, in the forms
// it calls them.
package aws.smithy.kotlin.runtime.serde

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    fun endStruct()
}

interface ListSerializer {
    fun serializeString(value: String)
    fun serializeSdkSerializable(value: SdkSerializable)
}

interface MapSerializer {
    fun entry(key: String, value: String)
}

/**
 * A value that writes itself through a serializer.
 */
interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

fun <T> asSdkSerializable(value: T, serialize: Serializer.(T) -> Unit): SdkSerializable = object : SdkSerializable {
    override fun serialize(serializer: Serializer) = serializer.serialize(value)
}

inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serialize: Serializer.(T) -> Unit) {
    field(descriptor, asSdkSerializable(value, serialize))
}

// Stand-in for the runtime's serde descriptors: a field's kind and serial name, and an object's
// fields, each indexed in the order it is registered.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind { Integer, String, Timestamp, List, Map, Struct }

/**
 * A trait a format reads off a field, such as its serial name.
 */
interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, val trait: FieldTrait) {
    /**
     * The field's place in the object descriptor it is registered with.
     */
    var index: Int = 0
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }

        fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()

        operator fun invoke(block: Builder.() -> Unit): SdkObjectDescriptor = build(block)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

/**
 * A set of controls within a framework.
 */
class ControlSet private constructor(builder: Builder) {
    /**
     * The controls in the set.
     */
    val controls: List<Control>? = builder.controls

    /**
     * The identifier for the control set.
     */
    val id: String? = builder.id

    /**
     * The name of the control set.
     */
    val name: String? = builder.name

    companion object {
        /**
         * controls nests full Control objects; each field of the set and of its controls stays
         * null unless set.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ControlSet = aws.sdk.kotlin.services.auditmanager.model.ControlSet.Builder().apply(block).build()
    }

    /**
     * Printing a set prints every nested control in full, so the output grows with the number of
     * controls.
     */
    override fun toString(): String = buildString {
        append("ControlSet(")
        append("controls=$controls,")
        append("id=$id,")
        append("name=$name)")
    }

    class Builder() {
        var controls: List<Control>? = null
        var id: String? = null
        var name: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ControlSet = aws.sdk.kotlin.services.auditmanager.model.ControlSet(this)
    }
}

/*
 * Wraps the control returned by UpdateControl in an immutable object made only through the
 * companion invoke and Builder. Its build copies the single control field across and leaves it
 * null when the block does not set it.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of UpdateControl.
 */
class UpdateControlResponse private constructor(builder: Builder) {
    /**
     * The control as updated.
     */
    val control: Control? = builder.control

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.UpdateControlResponse = aws.sdk.kotlin.services.auditmanager.model.UpdateControlResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateControlResponse(")
        append("control=$control)")
    }

    class Builder() {
        var control: Control? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.UpdateControlResponse = aws.sdk.kotlin.services.auditmanager.model.UpdateControlResponse(this)
    }
}

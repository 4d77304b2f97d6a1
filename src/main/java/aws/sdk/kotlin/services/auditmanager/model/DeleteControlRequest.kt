/*
 * Names the control that DeleteControl acts on; invoke fills a Builder through the caller's block
 * and build hands it to the private constructor, which reads controlId once, so later changes to
 * that Builder don't reach the built request.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of DeleteControl.
 */
class DeleteControlRequest private constructor(builder: Builder) {
    /**
     * The unique identifier for the control.
     */
    val controlId: String? = builder.controlId

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.DeleteControlRequest = aws.sdk.kotlin.services.auditmanager.model.DeleteControlRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteControlRequest(")
        // An unset controlId prints as null.
        append("controlId=$controlId)")
    }

    class Builder() {
        var controlId: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.DeleteControlRequest = aws.sdk.kotlin.services.auditmanager.model.DeleteControlRequest(this)
    }
}

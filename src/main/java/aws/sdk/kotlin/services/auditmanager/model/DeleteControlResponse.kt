/*
 * Stands for DeleteControl's output, which has no fields; the Builder exists so that invoke can
 * create instances the same way as for the other request and response types here.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of DeleteControl.
 */
class DeleteControlResponse private constructor(builder: Builder) {
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.DeleteControlResponse = aws.sdk.kotlin.services.auditmanager.model.DeleteControlResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteControlResponse()")
    }

    class Builder() {
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.DeleteControlResponse = aws.sdk.kotlin.services.auditmanager.model.DeleteControlResponse(this)
    }
}

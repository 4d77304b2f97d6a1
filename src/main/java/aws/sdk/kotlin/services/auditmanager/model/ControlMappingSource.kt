/*
 * Names one evidence source of a control by id and name, both optional and fixed after build.
 * Control holds a list of these in controlMappingSources. Instances come only from the invoke
 * block, which configures a Builder and calls build.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * A source that a control gathers evidence from.
 */
class ControlMappingSource private constructor(builder: Builder) {
    /**
     * The unique identifier for the source.
     */
    val sourceId: String? = builder.sourceId

    /**
     * The name of the source.
     */
    val sourceName: String? = builder.sourceName

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ControlMappingSource = aws.sdk.kotlin.services.auditmanager.model.ControlMappingSource.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ControlMappingSource(")
        append("sourceId=$sourceId,")
        // Setting only sourceId = "s1" gives ControlMappingSource(sourceId=s1,sourceName=null).
        append("sourceName=$sourceName)")
    }

    class Builder() {
        var sourceId: String? = null
        var sourceName: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ControlMappingSource = aws.sdk.kotlin.services.auditmanager.model.ControlMappingSource(this)
    }
}

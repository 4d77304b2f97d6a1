package aws.sdk.kotlin.services.auditmanager.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * One piece of evidence in an evidence folder.
 */
class Evidence private constructor(builder: Builder) {
    /**
     * The data source the evidence was gathered from.
     */
    val dataSource: String? = builder.dataSource

    /**
     * The identifier for the folder the evidence is in.
     */
    val evidenceFolderId: String? = builder.evidenceFolderId

    /**
     * The identifier for the evidence.
     */
    val id: String? = builder.id

    /**
     * When the evidence was gathered.
     */
    val time: Instant? = builder.time

    /**
     * Builds without checks. Every field, id and time included, may be null.
     */
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.Evidence = aws.sdk.kotlin.services.auditmanager.model.Evidence.Builder().apply(block).build()
    }

    /**
     * time prints through Instant's toString. Unset fields print as null.
     */
    override fun toString(): String = buildString {
        append("Evidence(")
        append("dataSource=$dataSource,")
        append("evidenceFolderId=$evidenceFolderId,")
        append("id=$id,")
        append("time=$time)")
    }

    /**
     * All four fields start null and are read once when the evidence is built, so later builder
     * changes don't reach it.
     */
    class Builder() {
        var dataSource: String? = null
        var evidenceFolderId: String? = null
        var id: String? = null
        var time: Instant? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.Evidence = aws.sdk.kotlin.services.auditmanager.model.Evidence(this)
    }
}

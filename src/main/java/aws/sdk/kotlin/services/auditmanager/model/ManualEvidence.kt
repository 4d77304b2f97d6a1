/*
 * Describes one piece of hand-uploaded evidence by its S3 path, in an immutable object created
 * only through the companion invoke and its Builder. Nothing here checks the path's format;
 * whatever string the block sets is kept as is, and the path is null if none is set.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * Evidence uploaded by hand.
 */
class ManualEvidence private constructor(builder: Builder) {
    /**
     * The path of the uploaded evidence in Amazon S3.
     */
    val s3ResourcePath: String? = builder.s3ResourcePath

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ManualEvidence = aws.sdk.kotlin.services.auditmanager.model.ManualEvidence.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ManualEvidence(")
        append("s3ResourcePath=$s3ResourcePath)")
    }

    class Builder() {
        var s3ResourcePath: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ManualEvidence = aws.sdk.kotlin.services.auditmanager.model.ManualEvidence(this)
    }
}

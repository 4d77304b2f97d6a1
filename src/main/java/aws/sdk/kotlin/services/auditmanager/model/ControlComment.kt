package aws.sdk.kotlin.services.auditmanager.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * A comment made on a control in an assessment.
 */
class ControlComment private constructor(builder: Builder) {
    /**
     * The name of the comment's author.
     */
    val authorName: String? = builder.authorName

    /**
     * The text of the comment.
     */
    val commentBody: String? = builder.commentBody

    /**
     * When the comment was posted.
     */
    val postedDate: Instant? = builder.postedDate

    companion object {
        /**
         * authorName, commentBody and postedDate are all optional; a comment built with only a
         * body has a null author and date.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ControlComment = aws.sdk.kotlin.services.auditmanager.model.ControlComment.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ControlComment(")
        append("authorName=$authorName,")
        append("commentBody=$commentBody,")
        // postedDate prints through Instant's own toString.
        append("postedDate=$postedDate)")
    }

    class Builder() {
        var authorName: String? = null
        var commentBody: String? = null
        /**
         * Kept as an Instant, so comparing and ordering comments works on time values.
         */
        var postedDate: Instant? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ControlComment = aws.sdk.kotlin.services.auditmanager.model.ControlComment(this)
    }
}

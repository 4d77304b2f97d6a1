package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of ListNotifications.
 */
class ListNotificationsRequest private constructor(builder: Builder) {
    /**
     * The most results to return in one page.
     */
    val maxResults: Int? = builder.maxResults

    /**
     * The token of the page to return, from the previous page's reply.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListNotificationsRequest = aws.sdk.kotlin.services.auditmanager.model.ListNotificationsRequest.Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order and unset ones as null, e.g.
     * ListNotificationsRequest(maxResults=null,nextToken=null).
     */
    override fun toString(): String = buildString {
        append("ListNotificationsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    class Builder() {
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListNotificationsRequest = aws.sdk.kotlin.services.auditmanager.model.ListNotificationsRequest(this)
    }
}

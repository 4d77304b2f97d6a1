/*
 * Holds one page of ListNotifications results as an immutable object built once from a Builder.
 * Callers fill the Builder inside the companion invoke block, build copies each field into a
 * read-only property, and any field the block leaves unset stays null.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of ListNotifications.
 */
class ListNotificationsResponse private constructor(builder: Builder) {
    /**
     * The notifications.
     */
    val notifications: List<Notification>? = builder.notifications

    /**
     * The token of the next page of results, or null on the last page.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        /**
         * Runs the block on a fresh Builder, so each call starts with both notifications and
         * nextToken null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListNotificationsResponse = aws.sdk.kotlin.services.auditmanager.model.ListNotificationsResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListNotificationsResponse(")
        append("notifications=$notifications,")
        append("nextToken=$nextToken)")
    }

    class Builder() {
        var notifications: List<Notification>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListNotificationsResponse = aws.sdk.kotlin.services.auditmanager.model.ListNotificationsResponse(this)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * A notification about an assessment's control set.
 */
class Notification private constructor(builder: Builder) {
    /**
     * The identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The name of the assessment.
     */
    val assessmentName: String? = builder.assessmentName

    /**
     * The identifier for the control set.
     */
    val controlSetId: String? = builder.controlSetId

    /**
     * The name of the control set.
     */
    val controlSetName: String? = builder.controlSetName

    /**
     * The description of the notification.
     */
    val description: String? = builder.description

    /**
     * When the notification was sent.
     */
    val eventTime: Instant? = builder.eventTime

    /**
     * The unique identifier for the notification.
     */
    val id: String? = builder.id

    /**
     * The sender of the notification.
     */
    val source: String? = builder.source

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.Notification = aws.sdk.kotlin.services.auditmanager.model.Notification.Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order with a comma after each but the last, e.g.
     * Notification(assessmentId=null,...,source=null).
     */
    override fun toString(): String = buildString {
        append("Notification(")
        append("assessmentId=$assessmentId,")
        append("assessmentName=$assessmentName,")
        append("controlSetId=$controlSetId,")
        append("controlSetName=$controlSetName,")
        append("description=$description,")
        // eventTime prints through Instant's own toString, or as null when unset.
        append("eventTime=$eventTime,")
        append("id=$id,")
        append("source=$source)")
    }

    /**
     * All eight fields start null and build() enforces none of them, so a notification may lack
     * even its id or eventTime.
     */
    class Builder() {
        var assessmentId: String? = null
        var assessmentName: String? = null
        var controlSetId: String? = null
        var controlSetName: String? = null
        var description: String? = null
        var eventTime: Instant? = null
        var id: String? = null
        var source: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.Notification = aws.sdk.kotlin.services.auditmanager.model.Notification(this)
    }
}

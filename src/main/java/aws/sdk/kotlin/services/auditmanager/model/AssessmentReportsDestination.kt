/*
 * Represents a report destination as two nullable values fixed at construction. The private
 * constructor reads each value from a Builder once, so the object does not change afterwards. The
 * companion invoke is the public way to create one: it runs the caller's block on a new Builder
 * and then calls build.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * Where assessment reports are sent.
 */
class AssessmentReportsDestination private constructor(builder: Builder) {
    /**
     * The destination of the reports.
     */
    val destination: String? = builder.destination

    /**
     * The kind of destination.
     */
    val destinationType: AssessmentReportDestinationType? = builder.destinationType

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AssessmentReportsDestination = aws.sdk.kotlin.services.auditmanager.model.AssessmentReportsDestination.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AssessmentReportsDestination(")
        append("destination=$destination,")
        // A destination with only destinationType set prints its destination as "null" in this
        // text.
        append("destinationType=$destinationType)")
    }

    class Builder() {
        var destination: String? = null
        var destinationType: AssessmentReportDestinationType? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AssessmentReportsDestination = aws.sdk.kotlin.services.auditmanager.model.AssessmentReportsDestination(this)
    }
}

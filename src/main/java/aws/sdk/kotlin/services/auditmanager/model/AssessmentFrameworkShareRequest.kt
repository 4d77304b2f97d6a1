package aws.sdk.kotlin.services.auditmanager.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * A request to share a custom framework with another account.
 */
class AssessmentFrameworkShareRequest private constructor(builder: Builder) {
    /**
     * The comment sent with the share request.
     */
    val comment: String? = builder.comment

    /**
     * The compliance type that the framework supports.
     */
    val complianceType: String? = builder.complianceType

    /**
     * When the share request was created.
     */
    val creationTime: Instant? = builder.creationTime

    /**
     * The number of custom controls in the framework.
     */
    val customControlsCount: Int? = builder.customControlsCount

    /**
     * The account the framework is shared with.
     */
    val destinationAccount: String? = builder.destinationAccount

    /**
     * The Region the framework is shared with.
     */
    val destinationRegion: String? = builder.destinationRegion

    /**
     * When the share request expires.
     */
    val expirationTime: Instant? = builder.expirationTime

    /**
     * The description of the shared framework.
     */
    val frameworkDescription: String? = builder.frameworkDescription

    /**
     * The unique identifier for the shared framework.
     */
    val frameworkId: String? = builder.frameworkId

    /**
     * The name of the shared framework.
     */
    val frameworkName: String? = builder.frameworkName

    /**
     * The unique identifier for the share request.
     */
    val id: String? = builder.id

    /**
     * When the share request was last updated.
     */
    val lastUpdated: Instant? = builder.lastUpdated

    /**
     * The account that sent the share request.
     */
    val sourceAccount: String? = builder.sourceAccount

    /**
     * The number of standard controls in the framework.
     */
    val standardControlsCount: Int? = builder.standardControlsCount

    /**
     * The status of the share request.
     */
    val status: ShareRequestStatus? = builder.status

    companion object {
        /**
         * The constructor is private, so instances come from this block form. Unset fields stay
         * null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AssessmentFrameworkShareRequest = aws.sdk.kotlin.services.auditmanager.model.AssessmentFrameworkShareRequest.Builder().apply(block).build()
    }

    /**
     * Instants and the status print through their own toString. The status prints its wire text.
     */
    override fun toString(): String = buildString {
        append("AssessmentFrameworkShareRequest(")
        append("comment=$comment,")
        append("complianceType=$complianceType,")
        append("creationTime=$creationTime,")
        append("customControlsCount=$customControlsCount,")
        append("destinationAccount=$destinationAccount,")
        append("destinationRegion=$destinationRegion,")
        append("expirationTime=$expirationTime,")
        append("frameworkDescription=$frameworkDescription,")
        append("frameworkId=$frameworkId,")
        append("frameworkName=$frameworkName,")
        append("id=$id,")
        append("lastUpdated=$lastUpdated,")
        append("sourceAccount=$sourceAccount,")
        append("standardControlsCount=$standardControlsCount,")
        append("status=$status)")
    }

    /**
     * Every field is optional. build accepts any mix, all nulls included, and does not compare
     * expirationTime with creationTime or check the counts.
     */
    class Builder() {
        var comment: String? = null
        var complianceType: String? = null
        /**
         * creationTime, expirationTime and lastUpdated are Instants, so they carry no time zone of
         * their own.
         */
        var creationTime: Instant? = null
        /**
         * Custom and standard controls are counted in separate fields, and no total is kept. Null
         * means absent, not zero.
         */
        var customControlsCount: Int? = null
        var destinationAccount: String? = null
        var destinationRegion: String? = null
        var expirationTime: Instant? = null
        var frameworkDescription: String? = null
        var frameworkId: String? = null
        var frameworkName: String? = null
        var id: String? = null
        var lastUpdated: Instant? = null
        var sourceAccount: String? = null
        var standardControlsCount: Int? = null
        var status: ShareRequestStatus? = null

        /**
         * Reads each builder field once. Later builder changes do not reach the built request.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AssessmentFrameworkShareRequest = aws.sdk.kotlin.services.auditmanager.model.AssessmentFrameworkShareRequest(this)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * A control set delegated to a role for review.
 */
class Delegation private constructor(builder: Builder) {
    /**
     * The identifier for the assessment.
     */
    val assessmentId: String? = builder.assessmentId

    /**
     * The name of the assessment.
     */
    val assessmentName: String? = builder.assessmentName

    /**
     * The comment sent with the delegation.
     */
    val comment: String? = builder.comment

    /**
     * The identifier for the control set.
     */
    val controlSetId: String? = builder.controlSetId

    /**
     * Who created the delegation.
     */
    val createdBy: String? = builder.createdBy

    /**
     * When the delegation was created.
     */
    val creationTime: Instant? = builder.creationTime

    /**
     * The unique identifier for the delegation.
     */
    val id: String? = builder.id

    /**
     * When the delegation was last updated.
     */
    val lastUpdated: Instant? = builder.lastUpdated

    /**
     * The Amazon Resource Name (ARN) of the role.
     */
    val roleArn: String? = builder.roleArn

    /**
     * The type of the role.
     */
    val roleType: RoleType? = builder.roleType

    /**
     * The status of the delegation.
     */
    val status: DelegationStatus? = builder.status

    /**
     * Builds without checks. Any of the eleven fields can be null, id included.
     */
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.Delegation = aws.sdk.kotlin.services.auditmanager.model.Delegation.Builder().apply(block).build()
    }

    /**
     * A status made by fromValue prints as its bare wire text, because SdkUnknown's toString
     * returns only the value. creationTime and lastUpdated print through Instant's toString.
     */
    override fun toString(): String = buildString {
        append("Delegation(")
        append("assessmentId=$assessmentId,")
        append("assessmentName=$assessmentName,")
        append("comment=$comment,")
        append("controlSetId=$controlSetId,")
        append("createdBy=$createdBy,")
        append("creationTime=$creationTime,")
        append("id=$id,")
        append("lastUpdated=$lastUpdated,")
        append("roleArn=$roleArn,")
        append("roleType=$roleType,")
        append("status=$status)")
    }

    /**
     * Every field starts null. The delegation reads each field once when it is built, so
     * reassigning a builder field afterwards leaves the built delegation as it was.
     */
    class Builder() {
        var assessmentId: String? = null
        var assessmentName: String? = null
        var comment: String? = null
        var controlSetId: String? = null
        var createdBy: String? = null
        var creationTime: Instant? = null
        var id: String? = null
        var lastUpdated: Instant? = null
        var roleArn: String? = null
        var roleType: RoleType? = null
        var status: DelegationStatus? = null

        /**
         * Internal, so code outside the module gets a Delegation through invoke.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.Delegation = aws.sdk.kotlin.services.auditmanager.model.Delegation(this)
    }
}

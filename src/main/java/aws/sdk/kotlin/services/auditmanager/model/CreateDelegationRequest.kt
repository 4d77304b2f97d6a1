package aws.sdk.kotlin.services.auditmanager.model

/**
 * A request to delegate a control set to a role.
 */
class CreateDelegationRequest private constructor(builder: Builder) {
    /**
     * The comment sent with the delegation.
     */
    val comment: String? = builder.comment

    /**
     * The identifier for the control set.
     */
    val controlSetId: String? = builder.controlSetId

    /**
     * The Amazon Resource Name (ARN) of the role.
     */
    val roleArn: String? = builder.roleArn

    /**
     * The type of the role.
     */
    val roleType: RoleType? = builder.roleType

    /**
     * Builds with no checks. comment, controlSetId, roleArn and roleType may all stay null.
     */
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.CreateDelegationRequest = aws.sdk.kotlin.services.auditmanager.model.CreateDelegationRequest.Builder().apply(block).build()
    }

    /**
     * Prints all four fields in declaration order, with null where unset.
     */
    override fun toString(): String = buildString {
        append("CreateDelegationRequest(")
        append("comment=$comment,")
        append("controlSetId=$controlSetId,")
        append("roleArn=$roleArn,")
        append("roleType=$roleType)")
    }

    /**
     * All fields start null and are read once when the request is built.
     */
    class Builder() {
        var comment: String? = null
        var controlSetId: String? = null
        var roleArn: String? = null
        var roleType: RoleType? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.CreateDelegationRequest = aws.sdk.kotlin.services.auditmanager.model.CreateDelegationRequest(this)
    }
}

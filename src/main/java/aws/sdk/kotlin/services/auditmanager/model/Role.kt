/*
 * Pairs an IAM role ARN with a RoleType, and can only be made through its nested Builder. The
 * companion invoke or copy fills the Builder, and build passes it to the private constructor.
 * equals and hashCode depend on how RoleType compares. Known types are singleton objects, and
 * SdkUnknown compares by its string, so roles that read the same compare equal.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * A role, identified by its ARN and its role type.
 */
class Role private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the IAM role.
     */
    val roleArn: String? = builder.roleArn

    /**
     * The type of the role.
     */
    val roleType: RoleType? = builder.roleType

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.Role = aws.sdk.kotlin.services.auditmanager.model.Role.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Role(")
        append("roleArn=$roleArn,")
        append("roleType=$roleType)")
    }

    override fun hashCode(): Int {
        var result = roleArn?.hashCode() ?: 0
        // roleType adds its own hashCode here. Two SdkUnknown values made from the same string
        // hash the same, because SdkUnknown hashes its string.
        result = 31 * result + (roleType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Role

        if (roleArn != other.roleArn) return false
        // Role types match only if they are the same singleton, or SdkUnknown wrappers holding
        // equal strings.
        if (roleType != other.roleType) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.auditmanager.model.Role = Builder(this).apply(block).build()
    class Builder() {
        var roleArn: String? = null
        var roleType: RoleType? = null

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.auditmanager.model.Role) : this() {
            this.roleArn = x.roleArn
            this.roleType = x.roleType
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.Role = aws.sdk.kotlin.services.auditmanager.model.Role(this)
    }
}

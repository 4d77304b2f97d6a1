/*
 * Holds an optional ARN and value for an AWS resource, and can only be made through its nested
 * Builder. The companion invoke creates an empty Builder, runs the caller's block on it, then
 * calls build, which hands the Builder to the private constructor; the constructor copies each
 * field once. copy instead seeds a Builder from an existing instance, so a block can change just
 * some fields. equals, hashCode and toString all cover the same two fields, so instances that are
 * equal also hash alike.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * An AWS resource, identified by its ARN and its value.
 */
class Resource private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) for the AWS resource.
     */
    val arn: String? = builder.arn

    /**
     * The value of the AWS resource.
     */
    val value: String? = builder.value

    companion object {
        /**
         * Builder fields start as null, so Resource { arn = "a" } gives arn "a" and value null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.Resource = aws.sdk.kotlin.services.auditmanager.model.Resource.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Resource(")
        append("arn=$arn,")
        append("value=$value)")
    }

    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        // A null field adds 0, so an instance with both fields null hashes to 0.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Resource

        if (arn != other.arn) return false
        if (value != other.value) return false

        return true
    }

    /**
     * With the default empty block, copy gives an equal but separate instance; the original is
     * never changed.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.auditmanager.model.Resource = Builder(this).apply(block).build()
    class Builder() {
        var arn: String? = null
        var value: String? = null

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.auditmanager.model.Resource) : this() {
            this.arn = x.arn
            this.value = x.value
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.Resource = aws.sdk.kotlin.services.auditmanager.model.Resource(this)
    }
}

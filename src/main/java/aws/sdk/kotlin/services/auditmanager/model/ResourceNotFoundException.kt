/*
 * Defines the error raised when a requested resource can't be found, holding an optional message,
 * resource ID and resource type. Like the model types, it is built only through its Builder,
 * either by the companion invoke or by copy. During construction the property initializers copy
 * the Builder's fields first, then init marks the error metadata. equals, hashCode and toString
 * use only those three fields.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The resource that's specified in the request can't be found.
 */
class ResourceNotFoundException private constructor(builder: Builder) : AuditManagerException() {
    /**
     * Overrides the inherited message, so it returns the Builder's value, or null if the Builder
     * never set one.
     */
    override val message: String? = builder.message

    /**
     * The unique identifier for the resource.
     */
    val resourceId: String? = builder.resourceId

    /**
     * The resource type.
     */
    val resourceType: String? = builder.resourceType

    init {
        // Runs on every construction, copies included, after the fields above are set. It tags
        // each instance as a client-side error whatever the builder held.
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ResourceNotFoundException = aws.sdk.kotlin.services.auditmanager.model.ResourceNotFoundException.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResourceNotFoundException(")
        append("message=$message,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType)")
    }

    override fun hashCode(): Int {
        // Only the three fields feed the hash, so the error metadata never affects hashing or
        // equality. With all fields null the result is 0.
        var result = message?.hashCode() ?: 0
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceNotFoundException

        if (message != other.message) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    /**
     * The copy gets the same three fields but runs init again, so it gets its own Client tag in
     * its own metadata.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.auditmanager.model.ResourceNotFoundException = Builder(this).apply(block).build()
    class Builder() {
        var message: String? = null
        var resourceId: String? = null
        var resourceType: String? = null

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.auditmanager.model.ResourceNotFoundException) : this() {
            this.message = x.message
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ResourceNotFoundException = aws.sdk.kotlin.services.auditmanager.model.ResourceNotFoundException(this)
    }
}

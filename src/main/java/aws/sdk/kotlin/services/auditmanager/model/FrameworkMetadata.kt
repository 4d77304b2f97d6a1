package aws.sdk.kotlin.services.auditmanager.model

/**
 * The metadata of a framework.
 */
class FrameworkMetadata private constructor(builder: Builder) {
    /**
     * The compliance type that the framework supports.
     */
    val complianceType: String? = builder.complianceType

    /**
     * The description of the framework.
     */
    val description: String? = builder.description

    /**
     * The logo of the framework.
     */
    val logo: String? = builder.logo

    /**
     * The name of the framework.
     */
    val name: String? = builder.name

    /**
     * Builds without checks. complianceType, description, logo and name may each stay null.
     */
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.FrameworkMetadata = aws.sdk.kotlin.services.auditmanager.model.FrameworkMetadata.Builder().apply(block).build()
    }

    /**
     * Prints the four fields in declaration order, with null where unset.
     */
    override fun toString(): String = buildString {
        append("FrameworkMetadata(")
        append("complianceType=$complianceType,")
        append("description=$description,")
        append("logo=$logo,")
        append("name=$name)")
    }

    /**
     * All fields start null and are read once when the metadata is built.
     */
    class Builder() {
        var complianceType: String? = null
        var description: String? = null
        var logo: String? = null
        var name: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.FrameworkMetadata = aws.sdk.kotlin.services.auditmanager.model.FrameworkMetadata(this)
    }
}

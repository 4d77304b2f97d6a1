package aws.sdk.kotlin.services.auditmanager.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * A framework: the control sets that an assessment is created from.
 */
class Framework private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the framework.
     */
    val arn: String? = builder.arn

    /**
     * The compliance type that the framework supports.
     */
    val complianceType: String? = builder.complianceType

    /**
     * The control sets of the framework.
     */
    val controlSets: List<ControlSet>? = builder.controlSets

    /**
     * The sources of the framework's controls, as one text.
     */
    val controlSources: String? = builder.controlSources

    /**
     * When the framework was created.
     */
    val createdAt: Instant? = builder.createdAt

    /**
     * Who created the framework.
     */
    val createdBy: String? = builder.createdBy

    /**
     * The description of the framework.
     */
    val description: String? = builder.description

    /**
     * The unique identifier for the framework.
     */
    val id: String? = builder.id

    /**
     * When the framework was last updated.
     */
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt

    /**
     * Who last updated the framework.
     */
    val lastUpdatedBy: String? = builder.lastUpdatedBy

    /**
     * The logo of the framework.
     */
    val logo: String? = builder.logo

    /**
     * The name of the framework.
     */
    val name: String? = builder.name

    /**
     * The tags on the framework.
     */
    val tags: Map<String, String>? = builder.tags

    /**
     * Whether the framework is a standard or a custom one.
     */
    val type: FrameworkType? = builder.type

    /**
     * Builds without checks. All fourteen fields may be null, so a Framework needs neither id nor
     * name.
     */
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.Framework = aws.sdk.kotlin.services.auditmanager.model.Framework.Builder().apply(block).build()
    }

    /**
     * controlSets prints each element through List's toString and tags through Map's, so a large
     * framework gives a long string.
     */
    override fun toString(): String = buildString {
        append("Framework(")
        append("arn=$arn,")
        append("complianceType=$complianceType,")
        append("controlSets=$controlSets,")
        append("controlSources=$controlSources,")
        append("createdAt=$createdAt,")
        append("createdBy=$createdBy,")
        append("description=$description,")
        append("id=$id,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("lastUpdatedBy=$lastUpdatedBy,")
        append("logo=$logo,")
        append("name=$name,")
        append("tags=$tags,")
        append("type=$type)")
    }

    /**
     * Every field starts null and is read once when the framework is built. Reassigning a builder
     * field afterwards, controlSets for example, leaves the built framework as it was.
     */
    class Builder() {
        var arn: String? = null
        var complianceType: String? = null
        var controlSets: List<ControlSet>? = null
        var controlSources: String? = null
        var createdAt: Instant? = null
        var createdBy: String? = null
        var description: String? = null
        var id: String? = null
        var lastUpdatedAt: Instant? = null
        var lastUpdatedBy: String? = null
        var logo: String? = null
        var name: String? = null
        var tags: Map<String, String>? = null
        /**
         * Holds a FrameworkType, whose fromValue keeps any text as SdkUnknown.
         */
        var type: FrameworkType? = null

        /**
         * Internal, so code outside the module builds a Framework through invoke.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.Framework = aws.sdk.kotlin.services.auditmanager.model.Framework(this)
    }
}

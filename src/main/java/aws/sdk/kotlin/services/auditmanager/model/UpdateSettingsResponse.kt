/*
 * Returns the updated Settings from UpdateSettings, wrapped in an immutable object. The companion
 * invoke applies the block to a fresh Builder, and build copies the settings field, which stays
 * null if the block never sets it.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of UpdateSettings.
 */
class UpdateSettingsResponse private constructor(builder: Builder) {
    /**
     * The settings as updated.
     */
    val settings: Settings? = builder.settings

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.UpdateSettingsResponse = aws.sdk.kotlin.services.auditmanager.model.UpdateSettingsResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateSettingsResponse(")
        // Settings that were built with no fields set print as
        // "settings=Settings(defaultAssessmentReportsDestination=null,defaultProcessOwners=null)".
        append("settings=$settings)")
    }

    class Builder() {
        var settings: Settings? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.UpdateSettingsResponse = aws.sdk.kotlin.services.auditmanager.model.UpdateSettingsResponse(this)
    }
}

/*
 * Holds the account's service settings: a default report destination and a default list of
 * process-owner roles. Instances are made only through the companion invoke, which applies the
 * block to a fresh Builder and builds it, leaving unset fields null. Its fields have the same
 * names and types as those of UpdateSettingsRequest, and UpdateSettingsResponse carries one of
 * these as the updated state.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The account's settings with the service.
 */
class Settings private constructor(builder: Builder) {
    /**
     * Where assessment reports are sent by default.
     */
    val defaultAssessmentReportsDestination: AssessmentReportsDestination? = builder.defaultAssessmentReportsDestination

    /**
     * The process owners given to new assessments by default.
     */
    val defaultProcessOwners: List<Role>? = builder.defaultProcessOwners

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.Settings = aws.sdk.kotlin.services.auditmanager.model.Settings.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Settings(")
        append("defaultAssessmentReportsDestination=$defaultAssessmentReportsDestination,")
        append("defaultProcessOwners=$defaultProcessOwners)")
    }

    class Builder() {
        var defaultAssessmentReportsDestination: AssessmentReportsDestination? = null
        var defaultProcessOwners: List<Role>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.Settings = aws.sdk.kotlin.services.auditmanager.model.Settings(this)
    }
}

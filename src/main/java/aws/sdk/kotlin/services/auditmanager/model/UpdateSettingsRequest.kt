/*
 * Carries the input of UpdateSettings: a default report destination and a default list of
 * process-owner roles, the same two fields and types that Settings holds. Both are set on a
 * Builder inside the companion invoke block and copied by build into read-only properties, and
 * either may stay null. The class adds no equals, so two requests with equal fields are unequal
 * unless they are the same object.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of UpdateSettings.
 */
class UpdateSettingsRequest private constructor(builder: Builder) {
    /**
     * Where assessment reports are sent by default.
     */
    val defaultAssessmentReportsDestination: AssessmentReportsDestination? = builder.defaultAssessmentReportsDestination

    /**
     * The process owners given to new assessments by default.
     */
    val defaultProcessOwners: List<Role>? = builder.defaultProcessOwners

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.UpdateSettingsRequest = aws.sdk.kotlin.services.auditmanager.model.UpdateSettingsRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateSettingsRequest(")
        append("defaultAssessmentReportsDestination=$defaultAssessmentReportsDestination,")
        append("defaultProcessOwners=$defaultProcessOwners)")
    }

    class Builder() {
        var defaultAssessmentReportsDestination: AssessmentReportsDestination? = null
        var defaultProcessOwners: List<Role>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.UpdateSettingsRequest = aws.sdk.kotlin.services.auditmanager.model.UpdateSettingsRequest(this)
    }
}

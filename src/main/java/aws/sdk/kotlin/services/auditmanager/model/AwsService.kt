/*
 * Wraps a single optional service name in a read-only object, created through an invoke block that
 * configures a Builder.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * A service that an assessment covers.
 */
class AwsService private constructor(builder: Builder) {
    /**
     * The name of the service.
     */
    val serviceName: String? = builder.serviceName

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AwsService = aws.sdk.kotlin.services.auditmanager.model.AwsService.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AwsService(")
        append("serviceName=$serviceName)")
    }

    class Builder() {
        /**
         * Stays null unless the block assigns it. Build performs no check, so an empty block gives
         * an AwsService whose serviceName is null.
         */
        var serviceName: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AwsService = aws.sdk.kotlin.services.auditmanager.model.AwsService(this)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

/**
 * The status of a framework share request.
 */
sealed class ShareRequestStatus {
    /**
     * A value as the service sent it. The service's values aren't named here, so every value is
     * kept as its wire text.
     */
    data class SdkUnknown(override val value: String) : ShareRequestStatus() {
        /**
         * Returns the raw wire text rather than the data class form, so "$status" gives exactly
         * what the service sent.
         */
        override fun toString(): String = value

        override fun hashCode(): Int = value.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SdkUnknown) return false
            if (value != other.value) return false
            return true
        }
    }

    abstract val value: String

    companion object {
        /**
         * Never throws. Every string becomes SdkUnknown, so no input is rejected here.
         */
        fun fromValue(str: String): aws.sdk.kotlin.services.auditmanager.model.ShareRequestStatus = SdkUnknown(str)
    }
}

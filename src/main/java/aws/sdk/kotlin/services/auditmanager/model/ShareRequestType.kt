package aws.sdk.kotlin.services.auditmanager.model

/**
 * Whether a framework share request was sent or received.
 */
sealed class ShareRequestType {
    /**
     * A value as the service sent it. The service's values aren't named here, so every value is
     * kept as its wire text.
     */
    data class SdkUnknown(override val value: String) : ShareRequestType() {
        override fun toString(): String = value

        /**
         * The hash uses only the text, matching equals, so equal values land in the same hash
         * bucket.
         */
        override fun hashCode(): Int = value.hashCode()

        /**
         * Equal only to another ShareRequestType.SdkUnknown with the same text. The match is
         * case-sensitive.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SdkUnknown) return false
            if (value != other.value) return false
            return true
        }
    }

    abstract val value: String

    companion object {
        fun fromValue(str: String): aws.sdk.kotlin.services.auditmanager.model.ShareRequestType = SdkUnknown(str)
    }
}

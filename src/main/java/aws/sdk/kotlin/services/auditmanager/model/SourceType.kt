package aws.sdk.kotlin.services.auditmanager.model

/**
 * The kind of data source that keywords are listed for.
 */
sealed class SourceType {
    /**
     * A value as the service sent it. The service's values aren't named here, so every value is
     * kept as its wire text.
     */
    data class SdkUnknown(override val value: String) : SourceType() {
        /**
         * Prints the bare text, so string templates and logs show the wire value unchanged.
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
         * Wraps any string without checking it. The text is kept as given, case included.
         */
        fun fromValue(str: String): aws.sdk.kotlin.services.auditmanager.model.SourceType = SdkUnknown(str)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

sealed class RoleType {
    /**
     * Indicates that the user is a process owner.
     */
    object ProcessOwner : RoleType() {
        override val value: String = "PROCESS_OWNER"

        override fun toString(): String = value
    }

    /**
     * Indicates that the user is a resource owner.
     */
    object ResourceOwner : RoleType() {
        override val value: String = "RESOURCE_OWNER"

        override fun toString(): String = value
    }

    /**
     * A role type value that isn't one of the known ones.
     */
    data class SdkUnknown(override val value: String) : RoleType() {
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
         * Any string other than the two known ones, including an empty or differently cased one,
         * becomes SdkUnknown with the raw text kept. Parsing therefore never fails.
         */
        fun fromValue(str: String): aws.sdk.kotlin.services.auditmanager.model.RoleType = when (str) {
            "PROCESS_OWNER" -> ProcessOwner
            "RESOURCE_OWNER" -> ResourceOwner
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the known types. SdkUnknown values never appear here.
         */
        fun values (): List<aws.sdk.kotlin.services.auditmanager.model.RoleType> = listOf(
            ProcessOwner,
            ResourceOwner
        )
    }
}

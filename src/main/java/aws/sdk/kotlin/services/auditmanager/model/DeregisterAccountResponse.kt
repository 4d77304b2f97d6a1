/*
 * Holds the account status that DeregisterAccount returns; invoke runs the caller's block on a
 * Builder, and build passes that Builder to the private constructor, which reads status once.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of DeregisterAccount.
 */
class DeregisterAccountResponse private constructor(builder: Builder) {
    /**
     * The status of the account.
     */
    val status: AccountStatus? = builder.status

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.DeregisterAccountResponse = aws.sdk.kotlin.services.auditmanager.model.DeregisterAccountResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeregisterAccountResponse(")
        append("status=$status)")
    }

    class Builder() {
        /**
         * Stays null unless set, and the built response then prints status=null.
         */
        var status: AccountStatus? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.DeregisterAccountResponse = aws.sdk.kotlin.services.auditmanager.model.DeregisterAccountResponse(this)
    }
}

/*
 * Carries the account status returned by RegisterAccount in an immutable object made through the
 * companion invoke and Builder. The status stays null when the block leaves it unset.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of RegisterAccount.
 */
class RegisterAccountResponse private constructor(builder: Builder) {
    /**
     * The status of the account.
     */
    val status: AccountStatus? = builder.status

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.RegisterAccountResponse = aws.sdk.kotlin.services.auditmanager.model.RegisterAccountResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RegisterAccountResponse(")
        // The status prints through its own toString, and a missing one prints "status=null".
        append("status=$status)")
    }

    class Builder() {
        var status: AccountStatus? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.RegisterAccountResponse = aws.sdk.kotlin.services.auditmanager.model.RegisterAccountResponse(this)
    }
}

/*
 * Models an account as an id and a name, both optional and fixed once built. Construction goes
 * through invoke, which configures a Builder and passes it to the private constructor.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * An account that an assessment covers.
 */
class AwsAccount private constructor(builder: Builder) {
    /**
     * The identifier for the account.
     */
    val id: String? = builder.id

    /**
     * The name of the account.
     */
    val name: String? = builder.name

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.AwsAccount = aws.sdk.kotlin.services.auditmanager.model.AwsAccount.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AwsAccount(")
        append("id=$id,")
        // With only id = "111" set, this yields AwsAccount(id=111,name=null).
        append("name=$name)")
    }

    class Builder() {
        var id: String? = null
        var name: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.AwsAccount = aws.sdk.kotlin.services.auditmanager.model.AwsAccount(this)
    }
}

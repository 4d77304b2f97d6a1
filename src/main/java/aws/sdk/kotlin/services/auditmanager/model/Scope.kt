/*
 * Describes which accounts and services an assessment covers as two nullable lists. The lists are
 * set on a Builder inside the companion invoke and fixed by build. Either list may be null, empty
 * or filled independently of the other, because no check ties them together.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The accounts and services that an assessment covers.
 */
class Scope private constructor(builder: Builder) {
    /**
     * The accounts in scope.
     */
    val awsAccounts: List<AwsAccount>? = builder.awsAccounts

    /**
     * The services in scope.
     */
    val awsServices: List<AwsService>? = builder.awsServices

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.Scope = aws.sdk.kotlin.services.auditmanager.model.Scope.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Scope(")
        append("awsAccounts=$awsAccounts,")
        // Each list prints through the list's own toString, for example "awsServices=[]" when the
        // list is empty.
        append("awsServices=$awsServices)")
    }

    class Builder() {
        var awsAccounts: List<AwsAccount>? = null
        var awsServices: List<AwsService>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.Scope = aws.sdk.kotlin.services.auditmanager.model.Scope(this)
    }
}

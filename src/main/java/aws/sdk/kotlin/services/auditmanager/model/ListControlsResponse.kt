/*
 * Holds one page of controls and the continuation token, built only through the companion invoke,
 * which applies the caller's block to a new Builder and passes it to the private constructor.
 */
package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of ListControls.
 */
class ListControlsResponse private constructor(builder: Builder) {
    /**
     * The controls.
     */
    val controls: List<Control>? = builder.controls

    /**
     * The token of the next page of results, or null on the last page.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListControlsResponse = aws.sdk.kotlin.services.auditmanager.model.ListControlsResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListControlsResponse(")
        append("controls=$controls,")
        append("nextToken=$nextToken)")
    }

    class Builder() {
        /**
         * Null by default, which differs from an empty list: toString prints "controls=null" for
         * an unset list and "controls=[]" for an empty one.
         */
        var controls: List<Control>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListControlsResponse = aws.sdk.kotlin.services.auditmanager.model.ListControlsResponse(this)
    }
}

package aws.sdk.kotlin.services.auditmanager.model

/**
 * The input of ListKeywordsForDataSource.
 */
class ListKeywordsForDataSourceRequest private constructor(builder: Builder) {
    /**
     * The most results to return in one page.
     */
    val maxResults: Int? = builder.maxResults

    /**
     * The token of the page to return, from the previous page's reply.
     */
    val nextToken: String? = builder.nextToken

    /**
     * The kind of data source to list keywords for.
     */
    val source: SourceType? = builder.source

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListKeywordsForDataSourceRequest = aws.sdk.kotlin.services.auditmanager.model.ListKeywordsForDataSourceRequest.Builder().apply(block).build()
    }

    /**
     * The last append closes the parenthesis; adding a field after source means moving the ")" to
     * the new last entry.
     */
    override fun toString(): String = buildString {
        append("ListKeywordsForDataSourceRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("source=$source)")
    }

    class Builder() {
        /**
         * No range check: 0 or negative values pass build() unchanged.
         */
        var maxResults: Int? = null
        var nextToken: String? = null
        /**
         * build() does not require a source; it stays null unless the block sets it.
         */
        var source: SourceType? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListKeywordsForDataSourceRequest = aws.sdk.kotlin.services.auditmanager.model.ListKeywordsForDataSourceRequest(this)
    }
}

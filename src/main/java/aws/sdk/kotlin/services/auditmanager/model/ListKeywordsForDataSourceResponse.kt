package aws.sdk.kotlin.services.auditmanager.model

/**
 * The output of ListKeywordsForDataSource.
 */
class ListKeywordsForDataSourceResponse private constructor(builder: Builder) {
    /**
     * The keywords of the data source.
     */
    val keywords: List<String>? = builder.keywords

    /**
     * The token of the next page of results, or null on the last page.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.auditmanager.model.ListKeywordsForDataSourceResponse = aws.sdk.kotlin.services.auditmanager.model.ListKeywordsForDataSourceResponse.Builder().apply(block).build()
    }

    /**
     * Keywords are plain strings, so they print bare inside brackets, e.g. keywords=[a, b]; an
     * empty page prints keywords=[].
     */
    override fun toString(): String = buildString {
        append("ListKeywordsForDataSourceResponse(")
        append("keywords=$keywords,")
        append("nextToken=$nextToken)")
    }

    class Builder() {
        var keywords: List<String>? = null
        var nextToken: String? = null

        /**
         * PublishedApi lets public inline code call this internal build(); it wraps the vars
         * without checks.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.auditmanager.model.ListKeywordsForDataSourceResponse = aws.sdk.kotlin.services.auditmanager.model.ListKeywordsForDataSourceResponse(this)
    }
}

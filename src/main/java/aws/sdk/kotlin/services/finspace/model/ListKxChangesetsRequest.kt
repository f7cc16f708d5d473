/*
 * Request for the changesets of one database in one environment, with optional paging through
 * maxResults and nextToken. All four fields are nullable here and the builder supplies no
 * defaults, so this class does not enforce that databaseName or environmentId are present.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListKxChangesetsRequest private constructor(builder: Builder) {
    public val databaseName: String? = builder.databaseName
    public val environmentId: String? = builder.environmentId
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Builds in one step; e.g. ListKxChangesetsRequest { databaseName = "db"; environmentId =
         * "env" } leaves maxResults and nextToken null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): ListKxChangesetsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListKxChangesetsRequest(")
        append("databaseName=$databaseName,")
        append("environmentId=$environmentId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var databaseName: String? = null
        public var environmentId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListKxChangesetsRequest = ListKxChangesetsRequest(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

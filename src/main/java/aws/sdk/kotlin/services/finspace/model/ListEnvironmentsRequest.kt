/*
 * Request holding an optional maxResults and nextToken, both null unless set in the builder block.
 * The nextToken field matches the one in ListEnvironmentsResponse, so a caller can pass one page's
 * token into the next request.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListEnvironmentsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListEnvironmentsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListEnvironmentsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListEnvironmentsRequest = ListEnvironmentsRequest(this)

        /**
         * No field is required, so nothing needs a default.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

/*
 * Holds one page of changeset entries plus the nextToken for the following request; both
 * references are assigned once at construction.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListKxChangesetsResponse private constructor(builder: Builder) {
    public val kxChangesets: List<KxChangesetListEntry>? = builder.kxChangesets
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListKxChangesetsResponse = Builder().apply(block).build()
    }

    /**
     * Includes each KxChangesetListEntry's own toString, so long pages produce long output.
     */
    override fun toString(): String = buildString {
        append("ListKxChangesetsResponse(")
        append("kxChangesets=$kxChangesets,")
        append("nextToken=$nextToken")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var kxChangesets: List<KxChangesetListEntry>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListKxChangesetsResponse = ListKxChangesetsResponse(this)

        /**
         * Empty because neither field is required.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

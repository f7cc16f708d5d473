/*
 * Result of listing environments: an optional list of Environment and an optional nextToken. Both
 * fields are nullable, so readers must handle a response that has no list at all.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListEnvironmentsResponse private constructor(builder: Builder) {
    public val environments: List<Environment>? = builder.environments
    public val nextToken: String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListEnvironmentsResponse = Builder().apply(block).build()
    }

    /**
     * Prints the whole environments list through each entry's toString, so the output grows with
     * the number of entries.
     */
    override fun toString(): String = buildString {
        append("ListEnvironmentsResponse(")
        append("environments=$environments,")
        append("nextToken=$nextToken")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var environments: List<Environment>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListEnvironmentsResponse = ListEnvironmentsResponse(this)

        /**
         * Empty because neither field is required.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

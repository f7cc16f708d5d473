/*
 * Immutable pair of required from and to ports with value-based equals and hashCode. It is built
 * through a Builder whose nulls are rejected at construction unless correctErrors has set them to
 * 0 first.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PortRange private constructor(builder: Builder) {
    public val from: Int = requireNotNull(builder.from) { "A non-null value must be provided for from" }
    public val to: Int = requireNotNull(builder.to) { "A non-null value must be provided for to" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PortRange = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PortRange(")
        append("from=$from,")
        append("to=$to")
        append(")")
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        // E.g. from 80 and to 443 give 31 * 80 + 443 = 2923, while the swapped pair gives 31 * 443
        // + 80 = 13813, so order matters.
        result = 31 * result + (to.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PortRange

        // Nothing checks that from is at most to; a range with from 500 and to 100 is accepted and
        // compared like any other.
        if (from != other.from) return false
        if (to != other.to) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var from: Int? = null
        public var to: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PortRange = PortRange(this)

        internal fun correctErrors(): Builder = apply {
            if (from == null) from = 0
            if (to == null) to = 0
        }
    }
}

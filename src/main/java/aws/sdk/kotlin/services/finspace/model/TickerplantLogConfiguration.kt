/*
 * Wraps an optional list of strings, set through the builder block and exposed as a read-only List
 * reference.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TickerplantLogConfiguration private constructor(builder: Builder) {
    public val tickerplantLogVolumes: List<String>? = builder.tickerplantLogVolumes

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TickerplantLogConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TickerplantLogConfiguration(")
        append("tickerplantLogVolumes=$tickerplantLogVolumes")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The list reference is kept as given; because build() does not copy it, later changes to
         * a mutable list passed in show through the built object.
         */
        public var tickerplantLogVolumes: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TickerplantLogConfiguration = TickerplantLogConfiguration(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

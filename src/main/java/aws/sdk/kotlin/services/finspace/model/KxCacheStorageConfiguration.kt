/*
 * Holds the size and type of cache storage as nullable values copied from a Builder; type is a
 * plain string, not one of the sealed enum-like classes.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KxCacheStorageConfiguration private constructor(builder: Builder) {
    public val size: Int? = builder.size
    public val type: String? = builder.type

    public companion object {
        /**
         * Builds from the caller's block; nothing is validated, so a missing size stays null
         * rather than zero.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): KxCacheStorageConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KxCacheStorageConfiguration(")
        append("size=$size,")
        append("type=$type")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var size: Int? = null
        public var type: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxCacheStorageConfiguration = KxCacheStorageConfiguration(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

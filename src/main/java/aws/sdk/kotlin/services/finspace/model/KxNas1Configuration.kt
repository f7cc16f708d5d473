/*
 * Holds the size and type for a storage configuration as nullable values copied from a Builder;
 * type uses KxNas1Type, unlike the plain string type in KxCacheStorageConfiguration.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KxNas1Configuration private constructor(builder: Builder) {
    public val size: Int? = builder.size
    public val type: KxNas1Type? = builder.type

    public companion object {
        /**
         * Builds from the block with no checks, so missing values stay null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): KxNas1Configuration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KxNas1Configuration(")
        append("size=$size,")
        append("type=$type")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var size: Int? = null
        public var type: KxNas1Type? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxNas1Configuration = KxNas1Configuration(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

/*
 * Holds an optional size, storage type and volume name, each read once from a Builder filled by
 * the companion invoke block; any field may stay null and nothing is validated.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KxSavedownStorageConfiguration private constructor(builder: Builder) {
    public val size: Int? = builder.size
    public val type: KxSavedownStorageType? = builder.type
    public val volumeName: String? = builder.volumeName

    public companion object {
        /**
         * Runs the block on a fresh Builder and builds at once, so fields left unset are null in
         * the result.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): KxSavedownStorageConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KxSavedownStorageConfiguration(")
        append("size=$size,")
        append("type=$type,")
        append("volumeName=$volumeName")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var size: Int? = null
        public var type: KxSavedownStorageType? = null
        public var volumeName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxSavedownStorageConfiguration = KxSavedownStorageConfiguration(this)

        /**
         * Nothing to default here, because no field is required.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

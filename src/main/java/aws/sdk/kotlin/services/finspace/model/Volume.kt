/*
 * Pairs a volume name with its KxVolumeType. The companion invoke runs the caller's block on a new
 * Builder, and the private constructor copies both fields, either of which may stay null.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Volume private constructor(builder: Builder) {
    public val volumeName: String? = builder.volumeName
    public val volumeType: KxVolumeType? = builder.volumeType

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Volume = Builder().apply(block).build()
    }

    /**
     * Prints both fields, e.g. "Volume(volumeName=v1,volumeType=null)".
     */
    override fun toString(): String = buildString {
        append("Volume(")
        append("volumeName=$volumeName,")
        append("volumeType=$volumeType")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var volumeName: String? = null
        public var volumeType: KxVolumeType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Volume = Volume(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

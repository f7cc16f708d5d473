/*
 * Holds the inputs for updating a Kx volume, including its NAS1 settings. The companion invoke
 * applies the caller's block to a new Builder and hands it to the private constructor, which
 * copies each field once. Nothing is validated here; unset fields are null.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateKxVolumeRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val description: String? = builder.description
    public val environmentId: String? = builder.environmentId
    /**
     * Held as the KxNas1Configuration object from the builder, by reference.
     */
    public val nas1Configuration: KxNas1Configuration? = builder.nas1Configuration
    public val volumeName: String? = builder.volumeName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateKxVolumeRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateKxVolumeRequest(")
        append("clientToken=$clientToken,")
        append("description=$description,")
        append("environmentId=$environmentId,")
        append("nas1Configuration=$nas1Configuration,")
        // volumeName comes last and carries no trailing comma, so the text ends "volumeName=...)".
        append("volumeName=$volumeName")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var description: String? = null
        public var environmentId: String? = null
        public var nas1Configuration: KxNas1Configuration? = null
        public var volumeName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateKxVolumeRequest = UpdateKxVolumeRequest(this)

        /**
         * Returns the same builder with no changes.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

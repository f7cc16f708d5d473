/*
 * Holds the environment and scaling-group identifiers for a scaling-group lookup as read-only
 * values. The companion invoke runs the caller's block on a fresh Builder and then calls build,
 * which hands the builder to the private constructor so each field is copied once.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetKxScalingGroupRequest private constructor(builder: Builder) {
    public val environmentId: String? = builder.environmentId
    public val scalingGroupName: String? = builder.scalingGroupName

    public companion object {
        /**
         * Nothing is checked at build time, so a block that sets neither field still returns a
         * request whose two values are null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): GetKxScalingGroupRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetKxScalingGroupRequest(")
        append("environmentId=$environmentId,")
        append("scalingGroupName=$scalingGroupName")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var environmentId: String? = null
        public var scalingGroupName: String? = null

        /**
         * Marked internal yet published so the public inline invoke can create builders while
         * outside code cannot construct one directly.
         */
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetKxScalingGroupRequest = GetKxScalingGroupRequest(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

/*
 * Carries the environment and user name identifying a user lookup as read-only values filled in
 * through a Builder. The companion invoke applies the caller's block to a new Builder and builds
 * it; neither value is required.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetKxUserRequest private constructor(builder: Builder) {
    public val environmentId: String? = builder.environmentId
    public val userName: String? = builder.userName

    public companion object {
        /**
         * A block that sets nothing yields a request with both fields null instead of failing.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): GetKxUserRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetKxUserRequest(")
        append("environmentId=$environmentId,")
        append("userName=$userName")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var environmentId: String? = null
        public var userName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetKxUserRequest = GetKxUserRequest(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

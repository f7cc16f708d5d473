/*
 * Holds the environment, role, ARN and name returned for a user as read-only values copied from a
 * Builder once at construction. The companion invoke is the public way to create one, and all four
 * values may be null.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetKxUserResponse private constructor(builder: Builder) {
    public val environmentId: String? = builder.environmentId
    public val iamRole: String? = builder.iamRole
    public val userArn: String? = builder.userArn
    public val userName: String? = builder.userName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetKxUserResponse = Builder().apply(block).build()
    }

    /**
     * Prints iamRole and userArn in full, so logging a response writes those values as they are.
     */
    override fun toString(): String = buildString {
        append("GetKxUserResponse(")
        append("environmentId=$environmentId,")
        append("iamRole=$iamRole,")
        append("userArn=$userArn,")
        append("userName=$userName")
        append(")")
    }

    /**
     * The constructor is published-internal so only the inline invoke in the companion can create
     * builders from outside the module.
     */
    @SdkDsl
    public class Builder {
        public var environmentId: String? = null
        public var iamRole: String? = null
        public var userArn: String? = null
        public var userName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetKxUserResponse = GetKxUserResponse(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

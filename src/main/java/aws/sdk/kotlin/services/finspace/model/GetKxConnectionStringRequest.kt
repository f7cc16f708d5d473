/*
 * Names a cluster in an environment together with a user ARN as an immutable input, built through
 * a DSL block on a Builder whose three fields are copied once.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetKxConnectionStringRequest private constructor(builder: Builder) {
    public val clusterName: String? = builder.clusterName
    public val environmentId: String? = builder.environmentId
    public val userArn: String? = builder.userArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetKxConnectionStringRequest = Builder().apply(block).build()
    }

    /**
     * Lists clusterName, environmentId and userArn in that order; there is no equality override,
     * so instances compare by identity.
     */
    override fun toString(): String = buildString {
        append("GetKxConnectionStringRequest(")
        append("clusterName=$clusterName,")
        append("environmentId=$environmentId,")
        append("userArn=$userArn")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var clusterName: String? = null
        public var environmentId: String? = null
        /**
         * Kept as a plain String; its format is not checked here.
         */
        public var userArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetKxConnectionStringRequest = GetKxConnectionStringRequest(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

/*
 * Identifies a cluster by name within an environment as an immutable input, built by applying a
 * DSL block to a Builder whose two fields are copied once at construction.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetKxClusterRequest private constructor(builder: Builder) {
    public val clusterName: String? = builder.clusterName
    public val environmentId: String? = builder.environmentId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetKxClusterRequest = Builder().apply(block).build()
    }

    /**
     * Prints both fields; because equals and hashCode are not overridden, two requests holding the
     * same values are not equal.
     */
    override fun toString(): String = buildString {
        append("GetKxClusterRequest(")
        append("clusterName=$clusterName,")
        append("environmentId=$environmentId")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var clusterName: String? = null
        public var environmentId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetKxClusterRequest = GetKxClusterRequest(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

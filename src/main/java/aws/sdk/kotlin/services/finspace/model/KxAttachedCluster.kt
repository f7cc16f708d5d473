/*
 * Describes a cluster attached to something else by its name, status and type, copied from a
 * Builder into read-only values. Status and type are the sealed enum-like classes, so an
 * unrecognized string from the service arrives as their SdkUnknown variant instead of failing.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KxAttachedCluster private constructor(builder: Builder) {
    public val clusterName: String? = builder.clusterName
    public val clusterStatus: KxClusterStatus? = builder.clusterStatus
    public val clusterType: KxClusterType? = builder.clusterType

    public companion object {
        /**
         * Applies the block to a new Builder and builds it; unset fields become null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): KxAttachedCluster = Builder().apply(block).build()
    }

    /**
     * Status and type print their Kotlin names, such as Running, not the wire strings.
     */
    override fun toString(): String = buildString {
        append("KxAttachedCluster(")
        append("clusterName=$clusterName,")
        append("clusterStatus=$clusterStatus,")
        append("clusterType=$clusterType")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var clusterName: String? = null
        public var clusterStatus: KxClusterStatus? = null
        public var clusterType: KxClusterType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxAttachedCluster = KxAttachedCluster(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

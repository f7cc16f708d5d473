/*
 * Node count and node type pair. Values are set through the Builder passed to the companion invoke
 * and copied into read-only nullable properties without any checks.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CapacityConfiguration private constructor(builder: Builder) {
    public val nodeCount: Int? = builder.nodeCount
    public val nodeType: String? = builder.nodeType

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CapacityConfiguration = Builder().apply(block).build()
    }

    /**
     * An unset field prints as null, e.g. "CapacityConfiguration(nodeCount=3,nodeType=null)".
     */
    override fun toString(): String = buildString {
        append("CapacityConfiguration(")
        append("nodeCount=$nodeCount,")
        append("nodeType=$nodeType")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var nodeCount: Int? = null
        public var nodeType: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CapacityConfiguration = CapacityConfiguration(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

/*
 * Describes a scaling group entry with optional cpu and memoryLimit and required
 * memoryReservation, nodeCount and scalingGroupName. Values flow from a Builder into immutable
 * fields, and construction fails on a null required value unless correctErrors has filled defaults
 * first.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KxScalingGroupConfiguration private constructor(builder: Builder) {
    public val cpu: Double? = builder.cpu
    public val memoryLimit: Int? = builder.memoryLimit
    /**
     * requireNotNull throws IllegalArgumentException with the shown message when the builder value
     * is null, so build() fails fast on a missing required field.
     */
    public val memoryReservation: Int = requireNotNull(builder.memoryReservation) { "A non-null value must be provided for memoryReservation" }
    public val nodeCount: Int = requireNotNull(builder.nodeCount) { "A non-null value must be provided for nodeCount" }
    public val scalingGroupName: String = requireNotNull(builder.scalingGroupName) { "A non-null value must be provided for scalingGroupName" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): KxScalingGroupConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KxScalingGroupConfiguration(")
        append("cpu=$cpu,")
        append("memoryLimit=$memoryLimit,")
        append("memoryReservation=$memoryReservation,")
        append("nodeCount=$nodeCount,")
        append("scalingGroupName=$scalingGroupName")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var cpu: Double? = null
        public var memoryLimit: Int? = null
        public var memoryReservation: Int? = null
        public var nodeCount: Int? = null
        public var scalingGroupName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxScalingGroupConfiguration = KxScalingGroupConfiguration(this)

        /**
         * Replaces missing required fields with 0, 0 and an empty name so build() succeeds; e.g. a
         * builder with only cpu = 2.0 yields nodeCount 0 instead of an exception.
         */
        internal fun correctErrors(): Builder = apply {
            if (memoryReservation == null) memoryReservation = 0
            if (nodeCount == null) nodeCount = 0
            if (scalingGroupName == null) scalingGroupName = ""
        }
    }
}

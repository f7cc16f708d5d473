/*
 * Immutable holder for auto scaling settings. The companion invoke creates a Builder, runs the
 * caller's block on it, and build copies every builder field into read-only properties. All six
 * fields are nullable and none are checked, so a minNodeCount of 5 with a maxNodeCount of 2 is
 * kept exactly as given.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AutoScalingConfiguration private constructor(builder: Builder) {
    public val autoScalingMetric: String? = builder.autoScalingMetric
    public val maxNodeCount: Int? = builder.maxNodeCount
    public val metricTarget: Double? = builder.metricTarget
    public val minNodeCount: Int? = builder.minNodeCount
    public val scaleInCooldownSeconds: Double? = builder.scaleInCooldownSeconds
    public val scaleOutCooldownSeconds: Double? = builder.scaleOutCooldownSeconds

    public companion object {
        /**
         * The built object keeps the values the builder held at build time. Setting the builder
         * afterwards cannot change it, because the builder constructor is internal and never
         * escapes this call.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): AutoScalingConfiguration = Builder().apply(block).build()
    }

    /**
     * Unset fields print as "null", e.g. "maxNodeCount=null", and every field except the last is
     * followed by a comma.
     */
    override fun toString(): String = buildString {
        append("AutoScalingConfiguration(")
        append("autoScalingMetric=$autoScalingMetric,")
        append("maxNodeCount=$maxNodeCount,")
        append("metricTarget=$metricTarget,")
        append("minNodeCount=$minNodeCount,")
        append("scaleInCooldownSeconds=$scaleInCooldownSeconds,")
        append("scaleOutCooldownSeconds=$scaleOutCooldownSeconds")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var autoScalingMetric: String? = null
        public var maxNodeCount: Int? = null
        public var metricTarget: Double? = null
        public var minNodeCount: Int? = null
        public var scaleInCooldownSeconds: Double? = null
        public var scaleOutCooldownSeconds: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AutoScalingConfiguration = AutoScalingConfiguration(this)

        /**
         * correctErrors returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

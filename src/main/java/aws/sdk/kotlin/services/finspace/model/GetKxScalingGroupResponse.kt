/*
 * Holds the details of one scaling group as read-only values taken from a Builder when the private
 * constructor runs. Callers get an instance through the companion invoke, which applies their
 * block to a new Builder and builds it. Every field is nullable and none is validated, so a value
 * the block never set reads as null.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class GetKxScalingGroupResponse private constructor(builder: Builder) {
    public val availabilityZoneId: String? = builder.availabilityZoneId
    /**
     * The builder's list reference is stored as given, with no copy or wrapper around it.
     */
    public val clusters: List<String>? = builder.clusters
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val hostType: String? = builder.hostType
    public val lastModifiedTimestamp: Instant? = builder.lastModifiedTimestamp
    public val scalingGroupArn: String? = builder.scalingGroupArn
    public val scalingGroupName: String? = builder.scalingGroupName
    /**
     * Can hold any KxScalingGroupStatus value the builder was given.
     */
    public val status: KxScalingGroupStatus? = builder.status
    public val statusReason: String? = builder.statusReason

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetKxScalingGroupResponse = Builder().apply(block).build()
    }

    /**
     * The class has no equals or hashCode override, so two responses with identical fields compare
     * unequal unless they are the same instance.
     */
    override fun toString(): String = buildString {
        append("GetKxScalingGroupResponse(")
        append("availabilityZoneId=$availabilityZoneId,")
        append("clusters=$clusters,")
        append("createdTimestamp=$createdTimestamp,")
        append("hostType=$hostType,")
        append("lastModifiedTimestamp=$lastModifiedTimestamp,")
        append("scalingGroupArn=$scalingGroupArn,")
        append("scalingGroupName=$scalingGroupName,")
        append("status=$status,")
        append("statusReason=$statusReason")
        append(")")
    }

    /**
     * Reassigning a builder field after build leaves the built response unchanged, because the
     * constructor reads each field only once.
     */
    @SdkDsl
    public class Builder {
        public var availabilityZoneId: String? = null
        public var clusters: List<String>? = null
        public var createdTimestamp: Instant? = null
        public var hostType: String? = null
        public var lastModifiedTimestamp: Instant? = null
        public var scalingGroupArn: String? = null
        public var scalingGroupName: String? = null
        public var status: KxScalingGroupStatus? = null
        public var statusReason: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetKxScalingGroupResponse = GetKxScalingGroupResponse(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

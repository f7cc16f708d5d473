/*
 * Holds the volume state returned after an update, including attached clusters, zones, status and
 * timestamps. Instances come only from the companion invoke, which runs a block on a new Builder
 * and passes the builder to the private constructor. Each of the thirteen properties is nullable
 * and read once from the builder, so a value the block never sets is null.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class UpdateKxVolumeResponse private constructor(builder: Builder) {
    /**
     * The list is stored by reference, exactly as set on the builder.
     */
    public val attachedClusters: List<KxAttachedCluster>? = builder.attachedClusters
    public val availabilityZoneIds: List<String>? = builder.availabilityZoneIds
    public val azMode: KxAzMode? = builder.azMode
    /**
     * Creation and last-modified times are runtime Instant values and are independent of each
     * other; either may be null.
     */
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val description: String? = builder.description
    public val environmentId: String? = builder.environmentId
    public val lastModifiedTimestamp: Instant? = builder.lastModifiedTimestamp
    public val nas1Configuration: KxNas1Configuration? = builder.nas1Configuration
    public val status: KxVolumeStatus? = builder.status
    /**
     * Stored as a separate string next to status; nothing here requires one when the other is set.
     */
    public val statusReason: String? = builder.statusReason
    public val volumeArn: String? = builder.volumeArn
    public val volumeName: String? = builder.volumeName
    public val volumeType: KxVolumeType? = builder.volumeType

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateKxVolumeResponse = Builder().apply(block).build()
    }

    /**
     * Prints all thirteen fields in declaration order; unset fields show as null.
     */
    override fun toString(): String = buildString {
        append("UpdateKxVolumeResponse(")
        append("attachedClusters=$attachedClusters,")
        append("availabilityZoneIds=$availabilityZoneIds,")
        append("azMode=$azMode,")
        append("createdTimestamp=$createdTimestamp,")
        append("description=$description,")
        append("environmentId=$environmentId,")
        append("lastModifiedTimestamp=$lastModifiedTimestamp,")
        append("nas1Configuration=$nas1Configuration,")
        append("status=$status,")
        append("statusReason=$statusReason,")
        append("volumeArn=$volumeArn,")
        append("volumeName=$volumeName,")
        append("volumeType=$volumeType")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * Each builder field starts as null and maps one for one onto the property of the same
         * name.
         */
        public var attachedClusters: List<KxAttachedCluster>? = null
        public var availabilityZoneIds: List<String>? = null
        public var azMode: KxAzMode? = null
        public var createdTimestamp: Instant? = null
        public var description: String? = null
        public var environmentId: String? = null
        public var lastModifiedTimestamp: Instant? = null
        public var nas1Configuration: KxNas1Configuration? = null
        public var status: KxVolumeStatus? = null
        public var statusReason: String? = null
        public var volumeArn: String? = null
        public var volumeName: String? = null
        public var volumeType: KxVolumeType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateKxVolumeResponse = UpdateKxVolumeResponse(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

/*
 * Result of creating a cluster. It echoes the request's settings and adds created and
 * last-modified Instants, a KxClusterStatus and a statusReason string, for 24 nullable fields in
 * all. clientToken is the one request field that does not appear here. Values reach the read-only
 * properties only through the Builder run by the companion invoke, and none are checked. The
 * example prints this object straight after createKxCluster.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class CreateKxClusterResponse private constructor(builder: Builder) {
    /**
     * The nested configuration types are the same classes used in CreateKxClusterRequest, so a
     * response value can be placed into a new request builder without conversion.
     */
    public val autoScalingConfiguration: AutoScalingConfiguration? = builder.autoScalingConfiguration
    public val availabilityZoneId: String? = builder.availabilityZoneId
    public val azMode: KxAzMode? = builder.azMode
    public val cacheStorageConfigurations: List<KxCacheStorageConfiguration>? = builder.cacheStorageConfigurations
    public val capacityConfiguration: CapacityConfiguration? = builder.capacityConfiguration
    public val clusterDescription: String? = builder.clusterDescription
    public val clusterName: String? = builder.clusterName
    public val clusterType: KxClusterType? = builder.clusterType
    public val code: CodeConfiguration? = builder.code
    public val commandLineArguments: List<KxCommandLineArgument>? = builder.commandLineArguments
    /**
     * Both timestamps are smithy runtime Instants and are null when the response builder did not
     * set them.
     */
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val databases: List<KxDatabaseConfiguration>? = builder.databases
    public val environmentId: String? = builder.environmentId
    public val executionRole: String? = builder.executionRole
    public val initializationScript: String? = builder.initializationScript
    public val lastModifiedTimestamp: Instant? = builder.lastModifiedTimestamp
    public val releaseLabel: String? = builder.releaseLabel
    public val savedownStorageConfiguration: KxSavedownStorageConfiguration? = builder.savedownStorageConfiguration
    public val scalingGroupConfiguration: KxScalingGroupConfiguration? = builder.scalingGroupConfiguration
    /**
     * status is typed KxClusterStatus and statusReason is a plain string; the two are set
     * independently, so either can be null while the other is set.
     */
    public val status: KxClusterStatus? = builder.status
    public val statusReason: String? = builder.statusReason
    public val tickerplantLogConfiguration: TickerplantLogConfiguration? = builder.tickerplantLogConfiguration
    public val volumes: List<Volume>? = builder.volumes
    public val vpcConfiguration: VpcConfiguration? = builder.vpcConfiguration

    public companion object {
        /**
         * The companion invoke is the only way to get a Builder, e.g. CreateKxClusterResponse {
         * clusterName = "c1"; status = s }, with every unset field left null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): CreateKxClusterResponse = Builder().apply(block).build()
    }

    /**
     * Prints the 24 fields in declaration order, which places status and statusReason between
     * scalingGroupConfiguration and tickerplantLogConfiguration. Commas separate the fields and
     * none follows the last.
     */
    override fun toString(): String = buildString {
        append("CreateKxClusterResponse(")
        append("autoScalingConfiguration=$autoScalingConfiguration,")
        append("availabilityZoneId=$availabilityZoneId,")
        append("azMode=$azMode,")
        append("cacheStorageConfigurations=$cacheStorageConfigurations,")
        append("capacityConfiguration=$capacityConfiguration,")
        append("clusterDescription=$clusterDescription,")
        append("clusterName=$clusterName,")
        append("clusterType=$clusterType,")
        append("code=$code,")
        append("commandLineArguments=$commandLineArguments,")
        append("createdTimestamp=$createdTimestamp,")
        append("databases=$databases,")
        append("environmentId=$environmentId,")
        append("executionRole=$executionRole,")
        append("initializationScript=$initializationScript,")
        append("lastModifiedTimestamp=$lastModifiedTimestamp,")
        append("releaseLabel=$releaseLabel,")
        append("savedownStorageConfiguration=$savedownStorageConfiguration,")
        append("scalingGroupConfiguration=$scalingGroupConfiguration,")
        append("status=$status,")
        append("statusReason=$statusReason,")
        append("tickerplantLogConfiguration=$tickerplantLogConfiguration,")
        append("volumes=$volumes,")
        append("vpcConfiguration=$vpcConfiguration")
        append(")")
    }

    /**
     * Each var mirrors one property and starts null. build reads every one of them, so a field set
     * twice keeps only the last assignment.
     */
    @SdkDsl
    public class Builder {
        public var autoScalingConfiguration: AutoScalingConfiguration? = null
        public var availabilityZoneId: String? = null
        public var azMode: KxAzMode? = null
        public var cacheStorageConfigurations: List<KxCacheStorageConfiguration>? = null
        public var capacityConfiguration: CapacityConfiguration? = null
        public var clusterDescription: String? = null
        public var clusterName: String? = null
        public var clusterType: KxClusterType? = null
        public var code: CodeConfiguration? = null
        public var commandLineArguments: List<KxCommandLineArgument>? = null
        public var createdTimestamp: Instant? = null
        public var databases: List<KxDatabaseConfiguration>? = null
        public var environmentId: String? = null
        public var executionRole: String? = null
        public var initializationScript: String? = null
        public var lastModifiedTimestamp: Instant? = null
        public var releaseLabel: String? = null
        public var savedownStorageConfiguration: KxSavedownStorageConfiguration? = null
        public var scalingGroupConfiguration: KxScalingGroupConfiguration? = null
        public var status: KxClusterStatus? = null
        public var statusReason: String? = null
        public var tickerplantLogConfiguration: TickerplantLogConfiguration? = null
        public var volumes: List<Volume>? = null
        public var vpcConfiguration: VpcConfiguration? = null

        @PublishedApi
        internal constructor()

        /**
         * build copies the fields at call time; later builder changes do not affect the built
         * response.
         */
        @PublishedApi
        internal fun build(): CreateKxClusterResponse = CreateKxClusterResponse(this)

        /**
         * correctErrors returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

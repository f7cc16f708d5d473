/*
 * Holds the environment state returned after an update: identity, status values, network settings
 * and timestamps. Like the other models it is built only through the companion invoke, which runs
 * a block on a new Builder and passes the builder to the private constructor. Each of the sixteen
 * properties is nullable and copied once from the builder, so any value not set stays null. Fields
 * typed by DnsStatus, EnvironmentStatus, TgwStatus, CustomDnsServer and
 * TransitGatewayConfiguration are stored exactly as the builder holds them.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class UpdateKxEnvironmentResponse private constructor(builder: Builder) {
    public val availabilityZoneIds: List<String>? = builder.availabilityZoneIds
    public val awsAccountId: String? = builder.awsAccountId
    /**
     * Both timestamps use the runtime's Instant type rather than strings; they are null when not
     * set.
     */
    public val creationTimestamp: Instant? = builder.creationTimestamp
    public val customDnsConfiguration: List<CustomDnsServer>? = builder.customDnsConfiguration
    public val dedicatedServiceAccountId: String? = builder.dedicatedServiceAccountId
    public val description: String? = builder.description
    public val dnsStatus: DnsStatus? = builder.dnsStatus
    public val environmentArn: String? = builder.environmentArn
    public val environmentId: String? = builder.environmentId
    /**
     * Stored as a plain string beside status; nothing here links the two, so either can be set
     * without the other.
     */
    public val errorMessage: String? = builder.errorMessage
    public val kmsKeyId: String? = builder.kmsKeyId
    public val name: String? = builder.name
    public val status: EnvironmentStatus? = builder.status
    public val tgwStatus: TgwStatus? = builder.tgwStatus
    public val transitGatewayConfiguration: TransitGatewayConfiguration? = builder.transitGatewayConfiguration
    public val updateTimestamp: Instant? = builder.updateTimestamp

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateKxEnvironmentResponse = Builder().apply(block).build()
    }

    /**
     * Prints all sixteen fields in declaration order, with no comma after updateTimestamp; unset
     * fields print as null.
     */
    override fun toString(): String = buildString {
        append("UpdateKxEnvironmentResponse(")
        append("availabilityZoneIds=$availabilityZoneIds,")
        append("awsAccountId=$awsAccountId,")
        append("creationTimestamp=$creationTimestamp,")
        append("customDnsConfiguration=$customDnsConfiguration,")
        append("dedicatedServiceAccountId=$dedicatedServiceAccountId,")
        append("description=$description,")
        append("dnsStatus=$dnsStatus,")
        append("environmentArn=$environmentArn,")
        append("environmentId=$environmentId,")
        append("errorMessage=$errorMessage,")
        append("kmsKeyId=$kmsKeyId,")
        append("name=$name,")
        append("status=$status,")
        append("tgwStatus=$tgwStatus,")
        append("transitGatewayConfiguration=$transitGatewayConfiguration,")
        append("updateTimestamp=$updateTimestamp")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * Builder fields mirror the response properties one for one; all start as null and the
         * constructor reads them once.
         */
        public var availabilityZoneIds: List<String>? = null
        public var awsAccountId: String? = null
        public var creationTimestamp: Instant? = null
        public var customDnsConfiguration: List<CustomDnsServer>? = null
        public var dedicatedServiceAccountId: String? = null
        public var description: String? = null
        public var dnsStatus: DnsStatus? = null
        public var environmentArn: String? = null
        public var environmentId: String? = null
        public var errorMessage: String? = null
        public var kmsKeyId: String? = null
        public var name: String? = null
        public var status: EnvironmentStatus? = null
        public var tgwStatus: TgwStatus? = null
        public var transitGatewayConfiguration: TransitGatewayConfiguration? = null
        public var updateTimestamp: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateKxEnvironmentResponse = UpdateKxEnvironmentResponse(this)

        /**
         * Returns this builder as is; no field is filled in or corrected.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

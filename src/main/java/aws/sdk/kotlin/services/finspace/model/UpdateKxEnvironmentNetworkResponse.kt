/*
 * Holds the reply to a request that updates a kdb environment's network settings, as an immutable
 * set of sixteen nullable fields. Instances are made only through the nested Builder, either from
 * the companion invoke block or from copy, which first loads an existing instance's values into a
 * Builder. The block then mutates the Builder, and build hands it to the private constructor,
 * which reads each field once. Value semantics come from field-by-field toString, hashCode and
 * equals over the same sixteen properties in the same order.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The constructor is private, so each property is fixed when build runs and is null unless the
 * Builder set it.
 */
public class UpdateKxEnvironmentNetworkResponse private constructor(builder: Builder) {
    /**
     * The identifier of the availability zones where subnets for the environment are created.
     */
    public val availabilityZoneIds: List<String>? = builder.availabilityZoneIds

    /**
     * The unique identifier of the Amazon Web Services account of the kdb environment.
     */
    public val awsAccountId: String? = builder.awsAccountId

    /**
     * The timestamp at which the kdb environment was created in FinSpace.
     */
    public val creationTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.creationTimestamp

    /**
     * A list of DNS server name and server IP.
     */
    public val customDnsConfiguration: List<CustomDnsServer>? = builder.customDnsConfiguration

    /**
     * The unique identifier of the AWS account created and managed by FinSpace.
     */
    public val dedicatedServiceAccountId: String? = builder.dedicatedServiceAccountId

    /**
     * The description for the kdb environment.
     */
    public val description: String? = builder.description

    /**
     * The status of DNS configuration.
     */
    public val dnsStatus: DnsStatus? = builder.dnsStatus

    /**
     * The ARN of the kdb environment.
     */
    public val environmentArn: String? = builder.environmentArn

    /**
     * Unique identifier for representing kdb environment.
     */
    public val environmentId: String? = builder.environmentId

    /**
     * The error message when a failed state occurs.
     */
    public val errorMessage: String? = builder.errorMessage

    /**
     * The identifier of the KMS key used to encrypt the kdb environment.
     */
    public val kmsKeyId: String? = builder.kmsKeyId

    /**
     * The name of the kdb environment.
     */
    public val name: String? = builder.name

    /**
     * The status of the kdb environment.
     */
    public val status: EnvironmentStatus? = builder.status

    /**
     * Status of the transit gateway.
     */
    public val tgwStatus: TgwStatus? = builder.tgwStatus

    /**
     * The transit gateway setup information.
     */
    public val transitGatewayConfiguration: TransitGatewayConfiguration? = builder.transitGatewayConfiguration

    /**
     * The timestamp at which the kdb environment was updated in FinSpace.
     */
    public val updateTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.updateTimestamp

    /**
     * Lets callers write UpdateKxEnvironmentNetworkResponse { name = "x" } as if calling a
     * constructor.
     */
    public companion object {
        /**
         * Inline, so it can only reach the Builder constructor and build because they are marked
         * PublishedApi.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentNetworkResponse = Builder().apply(block).build()
    }

    /**
     * Every field is printed, including errorMessage and the account ids, and unset fields appear
     * as null.
     */
    override fun toString(): String = buildString {
        append("UpdateKxEnvironmentNetworkResponse(")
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
        append("updateTimestamp=$updateTimestamp)")
    }

    /**
     * Uses the 31-multiplier scheme over all fields in declaration order, with a null field
     * contributing 0; if only updateTimestamp is set with hash h the result is h, while if only
     * availabilityZoneIds is set the result is h times 31 to the fifteenth power, wrapping on Int
     * overflow.
     */
    override fun hashCode(): kotlin.Int {
        var result = availabilityZoneIds?.hashCode() ?: 0
        result = 31 * result + (awsAccountId?.hashCode() ?: 0)
        result = 31 * result + (creationTimestamp?.hashCode() ?: 0)
        result = 31 * result + (customDnsConfiguration?.hashCode() ?: 0)
        result = 31 * result + (dedicatedServiceAccountId?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (dnsStatus?.hashCode() ?: 0)
        result = 31 * result + (environmentArn?.hashCode() ?: 0)
        result = 31 * result + (environmentId?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tgwStatus?.hashCode() ?: 0)
        result = 31 * result + (transitGatewayConfiguration?.hashCode() ?: 0)
        result = 31 * result + (updateTimestamp?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same sixteen fields as hashCode, so equal objects always hash alike; lists
     * compare by their elements through their own equals.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null or any other type is unequal.
        if (other == null || this::class != other::class) return false

        // Safe after the class check above; the smart cast lets the field reads below use other
        // directly.
        other as aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentNetworkResponse

        if (availabilityZoneIds != other.availabilityZoneIds) return false
        if (awsAccountId != other.awsAccountId) return false
        if (creationTimestamp != other.creationTimestamp) return false
        if (customDnsConfiguration != other.customDnsConfiguration) return false
        if (dedicatedServiceAccountId != other.dedicatedServiceAccountId) return false
        if (description != other.description) return false
        if (dnsStatus != other.dnsStatus) return false
        if (environmentArn != other.environmentArn) return false
        if (environmentId != other.environmentId) return false
        if (errorMessage != other.errorMessage) return false
        if (kmsKeyId != other.kmsKeyId) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (tgwStatus != other.tgwStatus) return false
        if (transitGatewayConfiguration != other.transitGatewayConfiguration) return false
        if (updateTimestamp != other.updateTimestamp) return false

        return true
    }

    /**
     * With the default empty block this yields a new instance equal to this one; a block changes
     * only the fields it assigns.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentNetworkResponse =
        Builder(this).apply(block).build()

    /**
     * Mutable staging area whose fields start null; it is read once by the private constructor
     * when build runs.
     */
    @SdkDsl
    public class Builder {
        public var availabilityZoneIds: List<String>? = null
        public var awsAccountId: String? = null
        public var creationTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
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
        public var updateTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        // Empty start used by the companion invoke; PublishedApi exposes it to that inline
        // function.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentNetworkResponse) : this() {
            this.availabilityZoneIds = x.availabilityZoneIds
            this.awsAccountId = x.awsAccountId
            this.creationTimestamp = x.creationTimestamp
            this.customDnsConfiguration = x.customDnsConfiguration
            this.dedicatedServiceAccountId = x.dedicatedServiceAccountId
            this.description = x.description
            this.dnsStatus = x.dnsStatus
            this.environmentArn = x.environmentArn
            this.environmentId = x.environmentId
            this.errorMessage = x.errorMessage
            this.kmsKeyId = x.kmsKeyId
            this.name = x.name
            this.status = x.status
            this.tgwStatus = x.tgwStatus
            this.transitGatewayConfiguration = x.transitGatewayConfiguration
            this.updateTimestamp = x.updateTimestamp
        }
        // Performs no validation, so any mix of null fields, including all null, yields an
        // instance.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentNetworkResponse = UpdateKxEnvironmentNetworkResponse(this)

        // Returns this same Builder without changing any field.
        internal fun correctErrors(): Builder {
            return this
        }

        // Builds a fresh TransitGatewayConfiguration from the block and replaces any earlier value
        // outright, so calling it twice keeps only the second result.
        public fun transitGatewayConfiguration(block: TransitGatewayConfiguration.Builder.() -> kotlin.Unit) {
            this.transitGatewayConfiguration = TransitGatewayConfiguration(block)
        }
    }
}

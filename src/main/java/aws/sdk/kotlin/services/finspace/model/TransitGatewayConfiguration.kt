/*
 * Groups three optional settings: a list of NetworkAclEntry rules, a routable CIDR string and a
 * gateway id. It defines value equality, and because NetworkAclEntry does too, two configurations
 * with equal rule lists in the same order compare equal.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TransitGatewayConfiguration private constructor(builder: Builder) {
    public val attachmentNetworkAclConfiguration: List<NetworkAclEntry>? = builder.attachmentNetworkAclConfiguration
    public val routableCidrSpace: String? = builder.routableCidrSpace
    public val transitGatewayId: String? = builder.transitGatewayId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TransitGatewayConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TransitGatewayConfiguration(")
        append("attachmentNetworkAclConfiguration=$attachmentNetworkAclConfiguration,")
        append("routableCidrSpace=$routableCidrSpace,")
        append("transitGatewayId=$transitGatewayId")
        append(")")
    }

    override fun hashCode(): Int {
        // Seeds with the list's hash, or 0 when the list is null, then folds in the two strings
        // with the 31 multiplier; List.hashCode depends on element order and on each element's
        // hashCode.
        var result = attachmentNetworkAclConfiguration?.hashCode() ?: 0
        result = 31 * result + (routableCidrSpace?.hashCode() ?: 0)
        result = 31 * result + (transitGatewayId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TransitGatewayConfiguration

        // List equality is element-wise and ordered, so the same rules in a different order make
        // two configurations unequal.
        if (attachmentNetworkAclConfiguration != other.attachmentNetworkAclConfiguration) return false
        if (routableCidrSpace != other.routableCidrSpace) return false
        if (transitGatewayId != other.transitGatewayId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var attachmentNetworkAclConfiguration: List<NetworkAclEntry>? = null
        public var routableCidrSpace: String? = null
        public var transitGatewayId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TransitGatewayConfiguration = TransitGatewayConfiguration(this)

        /**
         * Empty because all three fields may be null.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

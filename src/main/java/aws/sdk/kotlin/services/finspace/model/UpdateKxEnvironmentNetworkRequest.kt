/*
 * Holds the arguments for an environment network update as read-only properties, all of them
 * nullable. They are built through the nested Builder, either from a block via the companion
 * `invoke` or from an existing request via `copy`. The Builder also offers a nested-block helper
 * for the transit gateway settings. `equals`, `hashCode` and `toString` all use the same four
 * properties.
 */
package aws.sdk.kotlin.services.finspace.model

public class UpdateKxEnvironmentNetworkRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val customDnsConfiguration: List<CustomDnsServer>? = builder.customDnsConfiguration
    public val environmentId: String? = builder.environmentId
    public val transitGatewayConfiguration: TransitGatewayConfiguration? = builder.transitGatewayConfiguration

    /**
     * Prints all four properties, with null shown as `null`.
     */
    override fun toString(): String = buildString {
        append("UpdateKxEnvironmentNetworkRequest(")
        append("clientToken=$clientToken,")
        append("customDnsConfiguration=$customDnsConfiguration,")
        append("environmentId=$environmentId,")
        append("transitGatewayConfiguration=$transitGatewayConfiguration")
        append(")")
    }

    /**
     * The combination is `((h(clientToken) * 31 + h(dns)) * 31 + h(env)) * 31 + h(tgw)`, where a
     * null property counts as 0.
     */
    override fun hashCode(): Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (customDnsConfiguration?.hashCode() ?: 0)
        result = 31 * result + (environmentId?.hashCode() ?: 0)
        result = 31 * result + (transitGatewayConfiguration?.hashCode() ?: 0)
        return result
    }

    /**
     * Only another instance of exactly this class can be equal, and the DNS server lists must
     * match element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateKxEnvironmentNetworkRequest

        if (clientToken != other.clientToken) return false
        if (customDnsConfiguration != other.customDnsConfiguration) return false
        if (environmentId != other.environmentId) return false
        if (transitGatewayConfiguration != other.transitGatewayConfiguration) return false

        return true
    }

    /**
     * Keeps every property not reassigned in `block`, which makes it handy for varying one field,
     * such as `clientToken`, on an otherwise identical request.
     */
    inline fun copy(block: Builder.() -> Unit = {}): UpdateKxEnvironmentNetworkRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var customDnsConfiguration: List<CustomDnsServer>? = null
        public var environmentId: String? = null
        public var transitGatewayConfiguration: TransitGatewayConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateKxEnvironmentNetworkRequest) : this() {
            this.clientToken = x.clientToken
            this.customDnsConfiguration = x.customDnsConfiguration
            this.environmentId = x.environmentId
            this.transitGatewayConfiguration = x.transitGatewayConfiguration
        }

        @PublishedApi
        internal fun build(): UpdateKxEnvironmentNetworkRequest = UpdateKxEnvironmentNetworkRequest(this)

        // Builds a new configuration from `block` through its own companion `invoke`. This
        // replaces any earlier value rather than merging into it.
        public fun transitGatewayConfiguration(block: TransitGatewayConfiguration.Builder.() -> Unit) {
            this.transitGatewayConfiguration = TransitGatewayConfiguration.invoke(block)
        }

        // The block is empty here, so this returns the same builder without changes.
        internal fun correctErrors(): Builder = apply {
        }
    }

    public companion object {
        /**
         * Runs `block` on a fresh builder, so any property it does not set is null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateKxEnvironmentNetworkRequest = Builder().apply(block).build()
    }
}

/*
 * Holds network settings: IP address type, security group ids, subnet ids and a VPC id. The
 * companion invoke applies the caller's block to a new Builder, and the private constructor copies
 * each field once. Unset fields stay null, and the lists are kept as given rather than copied.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class VpcConfiguration private constructor(builder: Builder) {
    public val ipAddressType: String? = builder.ipAddressType
    /**
     * An empty list and null are different values here; the model keeps whichever the builder
     * held.
     */
    public val securityGroupIds: List<String>? = builder.securityGroupIds
    public val subnetIds: List<String>? = builder.subnetIds
    public val vpcId: String? = builder.vpcId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): VpcConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("VpcConfiguration(")
        append("ipAddressType=$ipAddressType,")
        append("securityGroupIds=$securityGroupIds,")
        append("subnetIds=$subnetIds,")
        append("vpcId=$vpcId")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var ipAddressType: String? = null
        public var securityGroupIds: List<String>? = null
        public var subnetIds: List<String>? = null
        public var vpcId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): VpcConfiguration = VpcConfiguration(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

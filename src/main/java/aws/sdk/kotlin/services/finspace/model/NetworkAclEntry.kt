/*
 * Value type for a network ACL rule, with required cidrBlock, protocol, ruleAction and ruleNumber
 * and optional icmpTypeCode and portRange. Fields come from a Builder, and construction throws if
 * a required one is null. It overrides equals and hashCode over all six fields, so two entries
 * built with the same values compare equal and can serve as set members or map keys.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class NetworkAclEntry private constructor(builder: Builder) {
    public val cidrBlock: String = requireNotNull(builder.cidrBlock) { "A non-null value must be provided for cidrBlock" }
    public val icmpTypeCode: IcmpTypeCode? = builder.icmpTypeCode
    public val portRange: PortRange? = builder.portRange
    public val protocol: String = requireNotNull(builder.protocol) { "A non-null value must be provided for protocol" }
    public val ruleAction: RuleAction = requireNotNull(builder.ruleAction) { "A non-null value must be provided for ruleAction" }
    public val ruleNumber: Int = requireNotNull(builder.ruleNumber) { "A non-null value must be provided for ruleNumber" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): NetworkAclEntry = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("NetworkAclEntry(")
        append("cidrBlock=$cidrBlock,")
        append("icmpTypeCode=$icmpTypeCode,")
        append("portRange=$portRange,")
        append("protocol=$protocol,")
        append("ruleAction=$ruleAction,")
        append("ruleNumber=$ruleNumber")
        append(")")
    }

    /**
     * Uses the usual 31-multiplier fold over the fields in declaration order, with 0 for a null
     * optional field, covering the same fields equals compares so that equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = cidrBlock.hashCode()
        result = 31 * result + (icmpTypeCode?.hashCode() ?: 0)
        result = 31 * result + (portRange?.hashCode() ?: 0)
        result = 31 * result + (protocol.hashCode())
        result = 31 * result + (ruleAction.hashCode())
        result = 31 * result + (ruleNumber.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes exactly; since the class is final, only other NetworkAclEntry
        // instances can pass.
        if (other == null || this::class != other::class) return false

        other as NetworkAclEntry

        if (cidrBlock != other.cidrBlock) return false
        // The optional fields are compared with ==, and PortRange defines value equality, so two
        // separately built equal ranges match.
        if (icmpTypeCode != other.icmpTypeCode) return false
        if (portRange != other.portRange) return false
        if (protocol != other.protocol) return false
        if (ruleAction != other.ruleAction) return false
        if (ruleNumber != other.ruleNumber) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var cidrBlock: String? = null
        public var icmpTypeCode: IcmpTypeCode? = null
        public var portRange: PortRange? = null
        public var protocol: String? = null
        public var ruleAction: RuleAction? = null
        public var ruleNumber: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): NetworkAclEntry = NetworkAclEntry(this)

        internal fun correctErrors(): Builder = apply {
            if (cidrBlock == null) cidrBlock = ""
            if (protocol == null) protocol = ""
            // A missing ruleAction becomes SdkUnknown("no value provided") rather than a real
            // action, so a corrected entry can be told apart from one with a known action.
            if (ruleAction == null) ruleAction = RuleAction.SdkUnknown("no value provided")
            if (ruleNumber == null) ruleNumber = 0
        }
    }
}

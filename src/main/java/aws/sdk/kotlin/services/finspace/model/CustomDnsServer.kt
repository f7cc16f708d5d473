/*
 * Holds one DNS server's IP and name as an immutable value built through a DSL block: invoke runs
 * the block on a fresh Builder, and build copies the builder's two fields into the instance.
 * Unlike most of the other models in this package, it defines value equality, so two servers with
 * the same IP and name compare equal and hash alike.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CustomDnsServer private constructor(builder: Builder) {
    public val customDnsServerIp: String? = builder.customDnsServerIp
    public val customDnsServerName: String? = builder.customDnsServerName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CustomDnsServer = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CustomDnsServer(")
        append("customDnsServerIp=$customDnsServerIp,")
        append("customDnsServerName=$customDnsServerName")
        append(")")
    }

    /**
     * Combines the two hashes as 31*h(ip)+h(name), with null counting as 0, so a server whose
     * fields are both null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = customDnsServerIp?.hashCode() ?: 0
        result = 31 * result + (customDnsServerName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CustomDnsServer

        if (customDnsServerIp != other.customDnsServerIp) return false
        if (customDnsServerName != other.customDnsServerName) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var customDnsServerIp: String? = null
        public var customDnsServerName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CustomDnsServer = CustomDnsServer(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

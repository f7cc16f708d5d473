/*
 * Pairs an ICMP type and code as nullable integers with value-based equality, so two instances
 * built from the same numbers compare equal and hash alike.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class IcmpTypeCode private constructor(builder: Builder) {
    public val code: Int? = builder.code
    public val type: Int? = builder.type

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): IcmpTypeCode = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IcmpTypeCode(")
        append("code=$code,")
        append("type=$type")
        append(")")
    }

    /**
     * Combines the two hashes as 31 times the first plus the second, with null counting as 0; for
     * code 3 and type 1 that gives 31 * 3 + 1 = 94, and both null gives 0.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same runtime class, then compares code and type in turn, with two nulls
     * counting as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IcmpTypeCode

        if (code != other.code) return false
        if (type != other.type) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var code: Int? = null
        public var type: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IcmpTypeCode = IcmpTypeCode(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

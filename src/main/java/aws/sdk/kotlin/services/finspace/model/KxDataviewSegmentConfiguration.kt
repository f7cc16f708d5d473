/*
 * Describes how a set of database paths maps to a volume, with an on-demand flag, and compares by
 * value through its equals and hashCode. Unlike the other fields, onDemand is a plain Boolean that
 * defaults to false when the block never sets it.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KxDataviewSegmentConfiguration private constructor(builder: Builder) {
    public val dbPaths: List<String>? = builder.dbPaths
    /**
     * Non-null, so a built object never reports an unknown on-demand state; an unset flag reads
     * false.
     */
    public val onDemand: Boolean = builder.onDemand
    public val volumeName: String? = builder.volumeName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): KxDataviewSegmentConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KxDataviewSegmentConfiguration(")
        append("dbPaths=$dbPaths,")
        append("onDemand=$onDemand,")
        append("volumeName=$volumeName")
        append(")")
    }

    /**
     * Boolean hashes come from the platform, 1231 for true and 1237 for false; with both other
     * fields null and onDemand false the result is 31 * 1237 = 38347.
     */
    override fun hashCode(): Int {
        var result = dbPaths?.hashCode() ?: 0
        result = 31 * result + (onDemand.hashCode())
        result = 31 * result + (volumeName?.hashCode() ?: 0)
        return result
    }

    /**
     * All three fields must match; a null and an empty dbPaths list count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as KxDataviewSegmentConfiguration

        if (dbPaths != other.dbPaths) return false
        if (onDemand != other.onDemand) return false
        if (volumeName != other.volumeName) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var dbPaths: List<String>? = null
        public var onDemand: Boolean = false
        public var volumeName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxDataviewSegmentConfiguration = KxDataviewSegmentConfiguration(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

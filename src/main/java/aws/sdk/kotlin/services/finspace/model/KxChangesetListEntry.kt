/*
 * Summarizes one changeset with its id, three timestamps and a status, copied from a Builder into
 * read-only values. The companion invoke is the entry point, every field may be null, and the
 * class keeps identity equality because it overrides neither equals nor hashCode.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class KxChangesetListEntry private constructor(builder: Builder) {
    /**
     * Kept separate from createdTimestamp and lastModifiedTimestamp; the class does not check any
     * ordering among the three timestamps.
     */
    public val activeFromTimestamp: Instant? = builder.activeFromTimestamp
    public val changesetId: String? = builder.changesetId
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val lastModifiedTimestamp: Instant? = builder.lastModifiedTimestamp
    /**
     * May hold any ChangesetStatus the builder received.
     */
    public val status: ChangesetStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): KxChangesetListEntry = Builder().apply(block).build()
    }

    /**
     * Prints every field in declaration order, using the toString of Instant and ChangesetStatus.
     */
    override fun toString(): String = buildString {
        append("KxChangesetListEntry(")
        append("activeFromTimestamp=$activeFromTimestamp,")
        append("changesetId=$changesetId,")
        append("createdTimestamp=$createdTimestamp,")
        append("lastModifiedTimestamp=$lastModifiedTimestamp,")
        append("status=$status")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var activeFromTimestamp: Instant? = null
        public var changesetId: String? = null
        public var createdTimestamp: Instant? = null
        public var lastModifiedTimestamp: Instant? = null
        public var status: ChangesetStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxChangesetListEntry = KxChangesetListEntry(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

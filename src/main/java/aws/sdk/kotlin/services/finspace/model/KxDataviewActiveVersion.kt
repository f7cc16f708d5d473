/*
 * Records one active version of a dataview: attached cluster names, changeset, creation time,
 * segment layout and version id. Values are copied from a Builder once, and equals and hashCode
 * compare all five fields, so two versions with matching contents are interchangeable as map keys
 * or set members.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class KxDataviewActiveVersion private constructor(builder: Builder) {
    /**
     * Cluster names as plain strings, not KxAttachedCluster objects.
     */
    public val attachedClusters: List<String>? = builder.attachedClusters
    public val changesetId: String? = builder.changesetId
    public val createdTimestamp: Instant? = builder.createdTimestamp
    /**
     * Its elements override equals, so list comparison here checks each segment's contents, not
     * its identity.
     */
    public val segmentConfigurations: List<KxDataviewSegmentConfiguration>? = builder.segmentConfigurations
    public val versionId: String? = builder.versionId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): KxDataviewActiveVersion = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KxDataviewActiveVersion(")
        append("attachedClusters=$attachedClusters,")
        append("changesetId=$changesetId,")
        append("createdTimestamp=$createdTimestamp,")
        append("segmentConfigurations=$segmentConfigurations,")
        append("versionId=$versionId")
        append(")")
    }

    /**
     * Chains the five hashes as result = 31 * result + next, in declaration order, with each null
     * adding 0; a version with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = attachedClusters?.hashCode() ?: 0
        result = 31 * result + (changesetId?.hashCode() ?: 0)
        result = 31 * result + (createdTimestamp?.hashCode() ?: 0)
        result = 31 * result + (segmentConfigurations?.hashCode() ?: 0)
        result = 31 * result + (versionId?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the same runtime class, then compares fields in the same order as hashCode,
     * returning false at the first mismatch; lists compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as KxDataviewActiveVersion

        if (attachedClusters != other.attachedClusters) return false
        if (changesetId != other.changesetId) return false
        if (createdTimestamp != other.createdTimestamp) return false
        if (segmentConfigurations != other.segmentConfigurations) return false
        if (versionId != other.versionId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var attachedClusters: List<String>? = null
        public var changesetId: String? = null
        public var createdTimestamp: Instant? = null
        public var segmentConfigurations: List<KxDataviewSegmentConfiguration>? = null
        public var versionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxDataviewActiveVersion = KxDataviewActiveVersion(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

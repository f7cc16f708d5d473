/*
 * Holds the fields of a dataview update reply as read-only properties. Instances come only from
 * the nested Builder: the companion `invoke` runs a configuration block on a fresh Builder, and
 * `copy` seeds a Builder from an existing instance before applying its block. Construction reads
 * every builder field once, so changing the builder afterwards does not alter a built object.
 * `equals`, `hashCode` and `toString` all cover the same fourteen properties.
 */
package aws.sdk.kotlin.services.finspace.model

/**
 * The constructor is private, so `build` is the only way to create an instance.
 */
public class UpdateKxDataviewResponse private constructor(builder: Builder) {
    public val activeVersions: List<KxDataviewActiveVersion>? = builder.activeVersions
    /**
     * This is non-null and takes the builder default of false when it is never set, so a missing
     * value and an explicit false look the same.
     */
    public val autoUpdate: Boolean = builder.autoUpdate
    public val availabilityZoneId: String? = builder.availabilityZoneId
    public val azMode: KxAzMode? = builder.azMode
    public val changesetId: String? = builder.changesetId
    public val createdTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.createdTimestamp
    public val databaseName: String? = builder.databaseName
    public val dataviewName: String? = builder.dataviewName
    public val description: String? = builder.description
    public val environmentId: String? = builder.environmentId
    public val lastModifiedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.lastModifiedTimestamp
    /**
     * Like `autoUpdate`, this defaults to false, so an unset value reads as false.
     */
    public val readWrite: Boolean = builder.readWrite
    public val segmentConfigurations: List<KxDataviewSegmentConfiguration>? = builder.segmentConfigurations
    public val status: KxDataviewStatus? = builder.status

    /**
     * Every property is printed, nulls included, giving text such as
     * `UpdateKxDataviewResponse(activeVersions=null,autoUpdate=false,...)`.
     */
    override fun toString(): String = buildString {
        append("UpdateKxDataviewResponse(")
        append("activeVersions=$activeVersions,")
        append("autoUpdate=$autoUpdate,")
        append("availabilityZoneId=$availabilityZoneId,")
        append("azMode=$azMode,")
        append("changesetId=$changesetId,")
        append("createdTimestamp=$createdTimestamp,")
        append("databaseName=$databaseName,")
        append("dataviewName=$dataviewName,")
        append("description=$description,")
        append("environmentId=$environmentId,")
        append("lastModifiedTimestamp=$lastModifiedTimestamp,")
        append("readWrite=$readWrite,")
        append("segmentConfigurations=$segmentConfigurations,")
        append("status=$status")
        append(")")
    }

    /**
     * Folds each property in declaration order as `31 * result + hash`, with a null property
     * adding 0. For example, a null `activeVersions` starts the result at 0, and `autoUpdate =
     * false` then makes it `31 * 0 + false.hashCode()`. It uses the same fields as `equals`, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = activeVersions?.hashCode() ?: 0
        result = 31 * result + (autoUpdate.hashCode())
        result = 31 * result + (availabilityZoneId?.hashCode() ?: 0)
        result = 31 * result + (azMode?.hashCode() ?: 0)
        result = 31 * result + (changesetId?.hashCode() ?: 0)
        result = 31 * result + (createdTimestamp?.hashCode() ?: 0)
        result = 31 * result + (databaseName?.hashCode() ?: 0)
        result = 31 * result + (dataviewName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (environmentId?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (readWrite.hashCode())
        result = 31 * result + (segmentConfigurations?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same runtime class and then compares each property with `==`, so the
     * lists are compared by their elements.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateKxDataviewResponse

        if (activeVersions != other.activeVersions) return false
        if (autoUpdate != other.autoUpdate) return false
        if (availabilityZoneId != other.availabilityZoneId) return false
        if (azMode != other.azMode) return false
        if (changesetId != other.changesetId) return false
        if (createdTimestamp != other.createdTimestamp) return false
        if (databaseName != other.databaseName) return false
        if (dataviewName != other.dataviewName) return false
        if (description != other.description) return false
        if (environmentId != other.environmentId) return false
        if (lastModifiedTimestamp != other.lastModifiedTimestamp) return false
        if (readWrite != other.readWrite) return false
        if (segmentConfigurations != other.segmentConfigurations) return false
        if (status != other.status) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): UpdateKxDataviewResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var activeVersions: List<KxDataviewActiveVersion>? = null
        public var autoUpdate: Boolean = false
        public var availabilityZoneId: String? = null
        public var azMode: KxAzMode? = null
        public var changesetId: String? = null
        public var createdTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var databaseName: String? = null
        public var dataviewName: String? = null
        public var description: String? = null
        public var environmentId: String? = null
        public var lastModifiedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var readWrite: Boolean = false
        public var segmentConfigurations: List<KxDataviewSegmentConfiguration>? = null
        public var status: KxDataviewStatus? = null

        // `@PublishedApi` lets the public inline `invoke` call this otherwise internal
        // constructor.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateKxDataviewResponse) : this() {
            this.activeVersions = x.activeVersions
            this.autoUpdate = x.autoUpdate
            this.availabilityZoneId = x.availabilityZoneId
            this.azMode = x.azMode
            this.changesetId = x.changesetId
            this.createdTimestamp = x.createdTimestamp
            this.databaseName = x.databaseName
            this.dataviewName = x.dataviewName
            this.description = x.description
            this.environmentId = x.environmentId
            this.lastModifiedTimestamp = x.lastModifiedTimestamp
            this.readWrite = x.readWrite
            this.segmentConfigurations = x.segmentConfigurations
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): UpdateKxDataviewResponse = UpdateKxDataviewResponse(this)

        // The block is empty here, so this returns the same builder unchanged.
        internal fun correctErrors(): Builder = apply {
        }
    }

    public companion object {
        /**
         * Lets callers write `UpdateKxDataviewResponse { dataviewName = ... }`, and every field
         * left unset stays null or false.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateKxDataviewResponse = Builder().apply(block).build()
    }
}

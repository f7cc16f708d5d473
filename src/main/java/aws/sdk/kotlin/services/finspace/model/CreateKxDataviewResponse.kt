/*
 * Result of creating a dataview. It repeats the request's fields except clientToken and adds
 * created and last-modified Instants and a KxDataviewStatus. As in the request, autoUpdate and
 * readWrite are non-null Booleans defaulting to false, while the other eleven fields are nullable.
 * Values arrive only through the Builder run by the companion invoke.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class CreateKxDataviewResponse private constructor(builder: Builder) {
    /**
     * If the response builder never sets autoUpdate, this reads false instead of null, so a
     * missing value looks the same as a disabled flag.
     */
    public val autoUpdate: Boolean = builder.autoUpdate
    public val availabilityZoneId: String? = builder.availabilityZoneId
    public val azMode: KxAzMode? = builder.azMode
    public val changesetId: String? = builder.changesetId
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val databaseName: String? = builder.databaseName
    public val dataviewName: String? = builder.dataviewName
    public val description: String? = builder.description
    public val environmentId: String? = builder.environmentId
    public val lastModifiedTimestamp: Instant? = builder.lastModifiedTimestamp
    /**
     * readWrite has the same default: false unless the builder set it to true.
     */
    public val readWrite: Boolean = builder.readWrite
    public val segmentConfigurations: List<KxDataviewSegmentConfiguration>? = builder.segmentConfigurations
    /**
     * Typed as KxDataviewStatus, so it can be checked against that type's known values instead of
     * a raw string.
     */
    public val status: KxDataviewStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CreateKxDataviewResponse = Builder().apply(block).build()
    }

    /**
     * Prints the 13 fields in declaration order. The two flags always print true or false, and
     * unset nullable fields print as null.
     */
    override fun toString(): String = buildString {
        append("CreateKxDataviewResponse(")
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

    @SdkDsl
    public class Builder {
        /**
         * The two Boolean vars start as false rather than null; the other builder vars start as
         * null.
         */
        public var autoUpdate: Boolean = false
        public var availabilityZoneId: String? = null
        public var azMode: KxAzMode? = null
        public var changesetId: String? = null
        public var createdTimestamp: Instant? = null
        public var databaseName: String? = null
        public var dataviewName: String? = null
        public var description: String? = null
        public var environmentId: String? = null
        public var lastModifiedTimestamp: Instant? = null
        public var readWrite: Boolean = false
        public var segmentConfigurations: List<KxDataviewSegmentConfiguration>? = null
        public var status: KxDataviewStatus? = null

        @PublishedApi
        internal constructor()

        /**
         * build copies all 13 builder values once, so later builder changes are not seen by the
         * response.
         */
        @PublishedApi
        internal fun build(): CreateKxDataviewResponse = CreateKxDataviewResponse(this)

        /**
         * correctErrors returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

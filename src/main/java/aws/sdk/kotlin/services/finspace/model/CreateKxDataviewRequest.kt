/*
 * Input for creating a dataview on a database. It carries the names and environment, an optional
 * changeset id, az settings, segment configurations and two flags. Unlike the other request types,
 * autoUpdate and readWrite are non-null Booleans that start as false, so a request never holds
 * null for them.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateKxDataviewRequest private constructor(builder: Builder) {
    /**
     * Always a concrete value: a request built without setting autoUpdate carries false, and an
     * unset flag cannot be told apart from an explicit false.
     */
    public val autoUpdate: Boolean = builder.autoUpdate
    public val availabilityZoneId: String? = builder.availabilityZoneId
    public val azMode: KxAzMode? = builder.azMode
    /**
     * An optional changeset id, kept as a plain nullable string with no check that it belongs to
     * databaseName.
     */
    public val changesetId: String? = builder.changesetId
    public val clientToken: String? = builder.clientToken
    public val databaseName: String? = builder.databaseName
    public val dataviewName: String? = builder.dataviewName
    public val description: String? = builder.description
    public val environmentId: String? = builder.environmentId
    /**
     * readWrite follows the same rule as autoUpdate: false unless the block sets it to true.
     */
    public val readWrite: Boolean = builder.readWrite
    public val segmentConfigurations: List<KxDataviewSegmentConfiguration>? = builder.segmentConfigurations

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CreateKxDataviewRequest = Builder().apply(block).build()
    }

    /**
     * The flags print as true or false and never as null, e.g. "autoUpdate=false,".
     */
    override fun toString(): String = buildString {
        append("CreateKxDataviewRequest(")
        append("autoUpdate=$autoUpdate,")
        append("availabilityZoneId=$availabilityZoneId,")
        append("azMode=$azMode,")
        append("changesetId=$changesetId,")
        append("clientToken=$clientToken,")
        append("databaseName=$databaseName,")
        append("dataviewName=$dataviewName,")
        append("description=$description,")
        append("environmentId=$environmentId,")
        append("readWrite=$readWrite,")
        append("segmentConfigurations=$segmentConfigurations")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The false default is what build copies when the caller's block leaves the flag alone.
         */
        public var autoUpdate: Boolean = false
        public var availabilityZoneId: String? = null
        public var azMode: KxAzMode? = null
        public var changesetId: String? = null
        public var clientToken: String? = null
        public var databaseName: String? = null
        public var dataviewName: String? = null
        public var description: String? = null
        public var environmentId: String? = null
        public var readWrite: Boolean = false
        public var segmentConfigurations: List<KxDataviewSegmentConfiguration>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateKxDataviewRequest = CreateKxDataviewRequest(this)

        /**
         * correctErrors returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

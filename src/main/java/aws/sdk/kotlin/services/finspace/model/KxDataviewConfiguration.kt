package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Names a dataview by name, version and changeset, with optional segment configurations, all
 * copied from a Builder into nullable read-only values. Instances are usually nested in
 * KxDatabaseConfiguration, and this class keeps identity equality.
 */
public class KxDataviewConfiguration private constructor(builder: Builder) {
    public val changesetId: String? = builder.changesetId
    public val dataviewName: String? = builder.dataviewName
    public val dataviewVersionId: String? = builder.dataviewVersionId
    /**
     * Entries compare by value, but this class does not, so two configurations with equal segment
     * lists are still unequal unless they are the same instance.
     */
    public val segmentConfigurations: List<KxDataviewSegmentConfiguration>? = builder.segmentConfigurations

    public companion object {
        /**
         * Applies the caller's block to a new Builder and builds it without checks.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): KxDataviewConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KxDataviewConfiguration(")
        append("changesetId=$changesetId,")
        append("dataviewName=$dataviewName,")
        append("dataviewVersionId=$dataviewVersionId,")
        append("segmentConfigurations=$segmentConfigurations")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var changesetId: String? = null
        public var dataviewName: String? = null
        public var dataviewVersionId: String? = null
        public var segmentConfigurations: List<KxDataviewSegmentConfiguration>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxDataviewConfiguration = KxDataviewConfiguration(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

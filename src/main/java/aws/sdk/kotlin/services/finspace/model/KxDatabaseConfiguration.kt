/*
 * Groups the cache configurations, changeset, database name and dataview settings for one database
 * as nullable, read-only values taken from a Builder. Nested KxDatabaseCacheConfiguration and
 * KxDataviewConfiguration objects are built separately through their own invoke and then assigned
 * here. No field is validated.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KxDatabaseConfiguration private constructor(builder: Builder) {
    /**
     * The list is stored as given; the required-field checks run inside each
     * KxDatabaseCacheConfiguration when that entry is built, not here.
     */
    public val cacheConfigurations: List<KxDatabaseCacheConfiguration>? = builder.cacheConfigurations
    public val changesetId: String? = builder.changesetId
    public val databaseName: String? = builder.databaseName
    /**
     * Can be set at the same time as changesetId and dataviewName; the class does not enforce any
     * choice between them.
     */
    public val dataviewConfiguration: KxDataviewConfiguration? = builder.dataviewConfiguration
    public val dataviewName: String? = builder.dataviewName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): KxDatabaseConfiguration = Builder().apply(block).build()
    }

    /**
     * Nested objects print through their own toString, so cache entries show cacheType and
     * dbPaths.
     */
    override fun toString(): String = buildString {
        append("KxDatabaseConfiguration(")
        append("cacheConfigurations=$cacheConfigurations,")
        append("changesetId=$changesetId,")
        append("databaseName=$databaseName,")
        append("dataviewConfiguration=$dataviewConfiguration,")
        append("dataviewName=$dataviewName")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var cacheConfigurations: List<KxDatabaseCacheConfiguration>? = null
        public var changesetId: String? = null
        public var databaseName: String? = null
        public var dataviewConfiguration: KxDataviewConfiguration? = null
        public var dataviewName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxDatabaseConfiguration = KxDatabaseConfiguration(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

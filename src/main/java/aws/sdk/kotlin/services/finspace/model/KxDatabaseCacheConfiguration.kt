/*
 * Describes a database cache setting in which cacheType and dbPaths are required and dataviewName
 * is optional. The constructor enforces the two required fields with requireNotNull, so build
 * fails when either is null. The builder's correctErrors fills those two with an empty string and
 * an empty list so a later build succeeds.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KxDatabaseCacheConfiguration private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException with this message during build when the builder's cacheType
     * is still null.
     */
    public val cacheType: String = requireNotNull(builder.cacheType) { "A non-null value must be provided for cacheType" }
    public val dataviewName: String? = builder.dataviewName
    /**
     * Same rule as cacheType: a null dbPaths stops construction, but an empty list passes.
     */
    public val dbPaths: List<String> = requireNotNull(builder.dbPaths) { "A non-null value must be provided for dbPaths" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): KxDatabaseCacheConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KxDatabaseCacheConfiguration(")
        append("cacheType=$cacheType,")
        append("dataviewName=$dataviewName,")
        append("dbPaths=$dbPaths")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var cacheType: String? = null
        public var dataviewName: String? = null
        public var dbPaths: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxDatabaseCacheConfiguration = KxDatabaseCacheConfiguration(this)

        /**
         * Replaces only nulls, so values already set are kept; after it runs, requireNotNull in
         * the constructor cannot fail.
         */
        internal fun correctErrors(): Builder = apply {
            if (cacheType == null) cacheType = ""
            if (dbPaths == null) dbPaths = emptyList()
        }
    }
}

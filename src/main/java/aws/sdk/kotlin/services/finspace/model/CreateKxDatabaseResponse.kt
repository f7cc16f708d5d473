/*
 * Result of creating a database. It repeats the name, description and environment id, and adds
 * databaseArn along with created and last-modified Instants. All six fields come from the Builder
 * and stay nullable. The example only prints this object, so nothing there depends on any single
 * field being present.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class CreateKxDatabaseResponse private constructor(builder: Builder) {
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val databaseArn: String? = builder.databaseArn
    public val databaseName: String? = builder.databaseName
    public val description: String? = builder.description
    public val environmentId: String? = builder.environmentId
    /**
     * lastModifiedTimestamp is set separately from createdTimestamp, and nothing here requires one
     * to come after the other.
     */
    public val lastModifiedTimestamp: Instant? = builder.lastModifiedTimestamp

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CreateKxDatabaseResponse = Builder().apply(block).build()
    }

    /**
     * Instants print through their own toString; an unset one prints as null.
     */
    override fun toString(): String = buildString {
        append("CreateKxDatabaseResponse(")
        append("createdTimestamp=$createdTimestamp,")
        append("databaseArn=$databaseArn,")
        append("databaseName=$databaseName,")
        append("description=$description,")
        append("environmentId=$environmentId,")
        append("lastModifiedTimestamp=$lastModifiedTimestamp")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var createdTimestamp: Instant? = null
        public var databaseArn: String? = null
        public var databaseName: String? = null
        public var description: String? = null
        public var environmentId: String? = null
        public var lastModifiedTimestamp: Instant? = null

        @PublishedApi
        internal constructor()

        /**
         * build copies the six builder fields once; the builder's later state is not seen by the
         * response.
         */
        @PublishedApi
        internal fun build(): CreateKxDatabaseResponse = CreateKxDatabaseResponse(this)

        /**
         * correctErrors returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

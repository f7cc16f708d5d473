/*
 * Input for creating a database: environment id, database name, description and an optional client
 * token. The caller's block sets these on a Builder through the companion invoke, and no field is
 * required or checked here. The example sets everything except clientToken, which therefore stays
 * null.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateKxDatabaseRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val databaseName: String? = builder.databaseName
    public val description: String? = builder.description
    public val environmentId: String? = builder.environmentId

    public companion object {
        /**
         * Runs the block on a fresh Builder and then builds, e.g. CreateKxDatabaseRequest {
         * databaseName = "d" } leaves the other three fields null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): CreateKxDatabaseRequest = Builder().apply(block).build()
    }

    /**
     * clientToken is printed first because fields appear in declaration order.
     */
    override fun toString(): String = buildString {
        append("CreateKxDatabaseRequest(")
        append("clientToken=$clientToken,")
        append("databaseName=$databaseName,")
        append("description=$description,")
        append("environmentId=$environmentId")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var databaseName: String? = null
        public var description: String? = null
        public var environmentId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateKxDatabaseRequest = CreateKxDatabaseRequest(this)

        /**
         * correctErrors returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

/*
 * Names one changeset by environment, database and changeset ID as an immutable input, constructed
 * by running a DSL block on a Builder and copying its fields once.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetKxChangesetRequest private constructor(builder: Builder) {
    public val changesetId: String? = builder.changesetId
    public val databaseName: String? = builder.databaseName
    public val environmentId: String? = builder.environmentId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetKxChangesetRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetKxChangesetRequest(")
        append("changesetId=$changesetId,")
        append("databaseName=$databaseName,")
        append("environmentId=$environmentId")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * All three identifiers start as null, and nothing in this class requires them to be set,
         * so an identifier left unset stays null in the built request.
         */
        public var changesetId: String? = null
        public var databaseName: String? = null
        public var environmentId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetKxChangesetRequest = GetKxChangesetRequest(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

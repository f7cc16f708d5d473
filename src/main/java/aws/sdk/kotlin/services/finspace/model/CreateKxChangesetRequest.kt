/*
 * Input for creating a changeset: a database, its environment, an optional client token, and the
 * list of ChangeRequest entries. It is built by running the caller's block on a Builder through
 * the companion invoke. No field is required at this level, so a request with every field null
 * still builds.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateKxChangesetRequest private constructor(builder: Builder) {
    /**
     * The list reference is copied as given; a null list and an empty list are kept apart.
     */
    public val changeRequests: List<ChangeRequest>? = builder.changeRequests
    public val clientToken: String? = builder.clientToken
    public val databaseName: String? = builder.databaseName
    public val environmentId: String? = builder.environmentId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CreateKxChangesetRequest = Builder().apply(block).build()
    }

    /**
     * clientToken appears in the output along with every other field; nested ChangeRequest entries
     * print through their own toString.
     */
    override fun toString(): String = buildString {
        append("CreateKxChangesetRequest(")
        append("changeRequests=$changeRequests,")
        append("clientToken=$clientToken,")
        append("databaseName=$databaseName,")
        append("environmentId=$environmentId")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var changeRequests: List<ChangeRequest>? = null
        public var clientToken: String? = null
        public var databaseName: String? = null
        public var environmentId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateKxChangesetRequest = CreateKxChangesetRequest(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

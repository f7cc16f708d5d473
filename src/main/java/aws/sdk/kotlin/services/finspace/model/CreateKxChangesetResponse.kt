/*
 * Result of creating a changeset. It repeats the request's database, environment and change list,
 * and adds the changeset id, created and last-modified Instants, a ChangesetStatus and an
 * ErrorInfo. Fields are filled through the Builder and stay nullable, so a caller such as the
 * example must allow a null changesetId.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class CreateKxChangesetResponse private constructor(builder: Builder) {
    public val changeRequests: List<ChangeRequest>? = builder.changeRequests
    /**
     * The example passes this id to GetKxChangesetRequest to read the same changeset back.
     */
    public val changesetId: String? = builder.changesetId
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val databaseName: String? = builder.databaseName
    public val environmentId: String? = builder.environmentId
    public val errorInfo: ErrorInfo? = builder.errorInfo
    public val lastModifiedTimestamp: Instant? = builder.lastModifiedTimestamp
    /**
     * Holds a ChangesetStatus, which can be SdkUnknown when the wire string matches none of the
     * four known states.
     */
    public val status: ChangesetStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CreateKxChangesetResponse = Builder().apply(block).build()
    }

    /**
     * Instants print through their own toString, and a missing errorInfo prints as
     * "errorInfo=null".
     */
    override fun toString(): String = buildString {
        append("CreateKxChangesetResponse(")
        append("changeRequests=$changeRequests,")
        append("changesetId=$changesetId,")
        append("createdTimestamp=$createdTimestamp,")
        append("databaseName=$databaseName,")
        append("environmentId=$environmentId,")
        append("errorInfo=$errorInfo,")
        append("lastModifiedTimestamp=$lastModifiedTimestamp,")
        append("status=$status")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var changeRequests: List<ChangeRequest>? = null
        public var changesetId: String? = null
        public var createdTimestamp: Instant? = null
        public var databaseName: String? = null
        public var environmentId: String? = null
        public var errorInfo: ErrorInfo? = null
        public var lastModifiedTimestamp: Instant? = null
        public var status: ChangesetStatus? = null

        @PublishedApi
        internal constructor()

        /**
         * build copies all eight builder fields; fields never set stay null.
         */
        @PublishedApi
        internal fun build(): CreateKxChangesetResponse = CreateKxChangesetResponse(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

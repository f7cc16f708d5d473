package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ChangeRequest private constructor(builder: Builder) {
    public val changeType: ChangeType? = builder.changeType
    public val dbPath: String? = builder.dbPath
    public val s3Path: String? = builder.s3Path

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ChangeRequest = Builder().apply(block).build()
    }

    /**
     * changeType prints through ChangeType.toString, so a Put entry shows "changeType=Put" and not
     * the wire string "PUT".
     */
    override fun toString(): String = buildString {
        append("ChangeRequest(")
        append("changeType=$changeType,")
        append("dbPath=$dbPath,")
        append("s3Path=$s3Path")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var changeType: ChangeType? = null
        public var dbPath: String? = null
        public var s3Path: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ChangeRequest = ChangeRequest(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

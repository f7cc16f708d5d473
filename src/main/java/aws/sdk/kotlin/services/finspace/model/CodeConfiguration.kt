/*
 * Location of code in S3 as bucket, key and object version, set through the Builder given to the
 * companion invoke. All three fields stay nullable, and nothing checks that a key comes with a
 * bucket.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CodeConfiguration private constructor(builder: Builder) {
    public val s3Bucket: String? = builder.s3Bucket
    public val s3Key: String? = builder.s3Key
    public val s3ObjectVersion: String? = builder.s3ObjectVersion

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CodeConfiguration = Builder().apply(block).build()
    }

    /**
     * A field left unset prints as null, e.g. "s3ObjectVersion=null".
     */
    override fun toString(): String = buildString {
        append("CodeConfiguration(")
        append("s3Bucket=$s3Bucket,")
        append("s3Key=$s3Key,")
        append("s3ObjectVersion=$s3ObjectVersion")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var s3Bucket: String? = null
        public var s3Key: String? = null
        public var s3ObjectVersion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CodeConfiguration = CodeConfiguration(this)

        /**
         * correctErrors returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

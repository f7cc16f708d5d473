/*
 * Carries a single signed connection string as an immutable result, built from a Builder inside a
 * DSL block; the string is read from the builder once and may be null.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetKxConnectionStringResponse private constructor(builder: Builder) {
    public val signedConnectionString: String? = builder.signedConnectionString

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetKxConnectionStringResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetKxConnectionStringResponse(")
        append("signedConnectionString=$signedConnectionString")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var signedConnectionString: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Each call makes a new response from the value signedConnectionString holds at that
         * moment.
         */
        @PublishedApi
        internal fun build(): GetKxConnectionStringResponse = GetKxConnectionStringResponse(this)

        /**
         * Returns this builder with its one field untouched.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

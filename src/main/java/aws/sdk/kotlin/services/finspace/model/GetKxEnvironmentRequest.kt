/*
 * Holds only an environment ID as an immutable input, created by running a DSL block on a Builder
 * and copying that one field at construction.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetKxEnvironmentRequest private constructor(builder: Builder) {
    public val environmentId: String? = builder.environmentId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetKxEnvironmentRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetKxEnvironmentRequest(")
        append("environmentId=$environmentId")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * Starts as null, and nothing here rejects a null value, so leaving it unset yields a
         * request whose environmentId is null.
         */
        public var environmentId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetKxEnvironmentRequest = GetKxEnvironmentRequest(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

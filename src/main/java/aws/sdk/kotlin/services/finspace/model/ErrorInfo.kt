/*
 * Holds an error message and an error type as an immutable pair, filled in through a DSL block
 * whose Builder fields are copied once at construction; there is no custom equality, so instances
 * compare by identity.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ErrorInfo private constructor(builder: Builder) {
    public val errorMessage: String? = builder.errorMessage
    public val errorType: String? = builder.errorType

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ErrorInfo = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ErrorInfo(")
        append("errorMessage=$errorMessage,")
        append("errorType=$errorType")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var errorMessage: String? = null
        public var errorType: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ErrorInfo = ErrorInfo(this)

        /**
         * Returns the same builder without changing any field.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

/*
 * Holds one key and value pair as nullable strings copied from a Builder; neither part is required
 * or checked.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KxCommandLineArgument private constructor(builder: Builder) {
    public val key: String? = builder.key
    public val value: String? = builder.value

    public companion object {
        /**
         * A block that sets only key still builds, leaving value null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): KxCommandLineArgument = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KxCommandLineArgument(")
        append("key=$key,")
        append("value=$value")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var key: String? = null
        public var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KxCommandLineArgument = KxCommandLineArgument(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

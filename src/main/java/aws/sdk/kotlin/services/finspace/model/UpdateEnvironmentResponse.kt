/*
 * Holds the single optional Environment returned by an update, assigned from the builder at
 * construction; it is null when the builder never set it.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateEnvironmentResponse private constructor(builder: Builder) {
    public val environment: Environment? = builder.environment

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateEnvironmentResponse = Builder().apply(block).build()
    }

    /**
     * Delegates to Environment's toString, so the output follows that type's format.
     */
    override fun toString(): String = buildString {
        append("UpdateEnvironmentResponse(")
        append("environment=$environment")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var environment: Environment? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateEnvironmentResponse = UpdateEnvironmentResponse(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

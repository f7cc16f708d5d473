/*
 * Carries an environmentId plus an optional new description, name, federationMode and
 * federationParameters. All fields are nullable and unchecked, so a request with a null
 * environmentId still builds, and fields left unset stay null in the result.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateEnvironmentRequest private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val environmentId: String? = builder.environmentId
    public val federationMode: FederationMode? = builder.federationMode
    public val federationParameters: FederationParameters? = builder.federationParameters
    public val name: String? = builder.name

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateEnvironmentRequest = Builder().apply(block).build()
    }

    /**
     * Prints every field, including federationParameters through its own toString, so whatever
     * that type prints appears in this request's output.
     */
    override fun toString(): String = buildString {
        append("UpdateEnvironmentRequest(")
        append("description=$description,")
        append("environmentId=$environmentId,")
        append("federationMode=$federationMode,")
        append("federationParameters=$federationParameters,")
        append("name=$name")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var environmentId: String? = null
        public var federationMode: FederationMode? = null
        public var federationParameters: FederationParameters? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateEnvironmentRequest = UpdateEnvironmentRequest(this)

        /**
         * No defaults are filled, because no field is required at this level.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

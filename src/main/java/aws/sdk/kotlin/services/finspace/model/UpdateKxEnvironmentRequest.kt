/*
 * Holds the inputs for updating a Kx environment's name and description. The companion invoke
 * applies the caller's block to a new Builder, and the private constructor copies each builder
 * property once. None of the four fields is checked, so any left unset stay null.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateKxEnvironmentRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val description: String? = builder.description
    public val environmentId: String? = builder.environmentId
    public val name: String? = builder.name

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateKxEnvironmentRequest = Builder().apply(block).build()
    }

    /**
     * Prints all four fields in declaration order, e.g.
     * "UpdateKxEnvironmentRequest(clientToken=null,description=d,environmentId=e1,name=n)".
     */
    override fun toString(): String = buildString {
        append("UpdateKxEnvironmentRequest(")
        append("clientToken=$clientToken,")
        append("description=$description,")
        append("environmentId=$environmentId,")
        append("name=$name")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var description: String? = null
        public var environmentId: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateKxEnvironmentRequest = UpdateKxEnvironmentRequest(this)

        /**
         * Returns this builder with no changes.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

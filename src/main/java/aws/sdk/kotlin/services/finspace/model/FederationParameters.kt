/*
 * Groups federation settings into one immutable value: a callback URL, a provider name, a URN, and
 * SAML metadata as a document and as a URL. The value is built by running a DSL block on a
 * Builder, and the builder's fields are copied once into the instance. Nothing here checks which
 * fields are set or whether they agree, so an instance with every field null can still be
 * constructed.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class FederationParameters private constructor(builder: Builder) {
    public val applicationCallBackUrl: String? = builder.applicationCallBackUrl
    public val federationProviderName: String? = builder.federationProviderName
    public val federationUrn: String? = builder.federationUrn
    public val samlMetadataDocument: String? = builder.samlMetadataDocument
    public val samlMetadataUrl: String? = builder.samlMetadataUrl

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): FederationParameters = Builder().apply(block).build()
    }

    /**
     * Prints every field in full, including the whole SAML metadata document when one is set.
     */
    override fun toString(): String = buildString {
        append("FederationParameters(")
        append("applicationCallBackUrl=$applicationCallBackUrl,")
        append("federationProviderName=$federationProviderName,")
        append("federationUrn=$federationUrn,")
        append("samlMetadataDocument=$samlMetadataDocument,")
        append("samlMetadataUrl=$samlMetadataUrl")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var applicationCallBackUrl: String? = null
        public var federationProviderName: String? = null
        public var federationUrn: String? = null
        public var samlMetadataDocument: String? = null
        public var samlMetadataUrl: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FederationParameters = FederationParameters(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

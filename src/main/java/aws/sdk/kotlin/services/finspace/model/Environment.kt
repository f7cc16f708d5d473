/*
 * Describes one environment as an immutable record assembled through a DSL block. invoke applies
 * the block to a fresh Builder, and build hands that builder to the private constructor, which
 * reads every field once. All fields are nullable and default to null, so any field left unset in
 * the block stays null. Only toString is overridden, so two instances compare by identity.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Environment private constructor(builder: Builder) {
    public val awsAccountId: String? = builder.awsAccountId
    public val description: String? = builder.description
    public val environmentArn: String? = builder.environmentArn
    public val environmentId: String? = builder.environmentId
    public val environmentUrl: String? = builder.environmentUrl
    public val federationMode: FederationMode? = builder.federationMode
    public val federationParameters: FederationParameters? = builder.federationParameters
    public val kmsKeyId: String? = builder.kmsKeyId
    public val name: String? = builder.name
    public val status: EnvironmentStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Environment = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Environment(")
        append("awsAccountId=$awsAccountId,")
        append("description=$description,")
        append("environmentArn=$environmentArn,")
        append("environmentId=$environmentId,")
        append("environmentUrl=$environmentUrl,")
        append("federationMode=$federationMode,")
        append("federationParameters=$federationParameters,")
        append("kmsKeyId=$kmsKeyId,")
        append("name=$name,")
        append("status=$status")
        append(")")
    }

    /**
     * Mutable staging area: changes made to it after build do not reach an Environment that
     * already exists, because the constructor reads each field only at construction.
     */
    @SdkDsl
    public class Builder {
        public var awsAccountId: String? = null
        public var description: String? = null
        public var environmentArn: String? = null
        public var environmentId: String? = null
        public var environmentUrl: String? = null
        public var federationMode: FederationMode? = null
        public var federationParameters: FederationParameters? = null
        public var kmsKeyId: String? = null
        public var name: String? = null
        public var status: EnvironmentStatus? = null

        /**
         * This constructor is internal but marked PublishedApi, so the public inline invoke can
         * call it from the caller's code.
         */
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Environment = Environment(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

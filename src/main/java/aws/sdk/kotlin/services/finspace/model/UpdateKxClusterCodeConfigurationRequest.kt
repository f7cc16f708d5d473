/*
 * Holds the inputs for updating a Kx cluster's code configuration as an immutable object. The
 * companion invoke creates a Builder, runs the caller's block on it and passes it to the private
 * constructor, which reads each builder property once. Nothing is required or checked at this
 * point, so any field the block leaves unset stays null in the request.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateKxClusterCodeConfigurationRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val clusterName: String? = builder.clusterName
    public val code: CodeConfiguration? = builder.code
    /**
     * The list reference is stored as given, so a mutable list passed in and changed later shows
     * through in the request.
     */
    public val commandLineArguments: List<KxCommandLineArgument>? = builder.commandLineArguments
    public val environmentId: String? = builder.environmentId
    public val initializationScript: String? = builder.initializationScript

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateKxClusterCodeConfigurationRequest = Builder().apply(block).build()
    }

    /**
     * Prints every field in declaration order, clientToken included, with unset fields shown as
     * null, e.g. "UpdateKxClusterCodeConfigurationRequest(clientToken=null,clusterName=c1,...)".
     */
    override fun toString(): String = buildString {
        append("UpdateKxClusterCodeConfigurationRequest(")
        append("clientToken=$clientToken,")
        append("clusterName=$clusterName,")
        append("code=$code,")
        append("commandLineArguments=$commandLineArguments,")
        append("environmentId=$environmentId,")
        append("initializationScript=$initializationScript")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var clusterName: String? = null
        public var code: CodeConfiguration? = null
        public var commandLineArguments: List<KxCommandLineArgument>? = null
        public var environmentId: String? = null
        public var initializationScript: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateKxClusterCodeConfigurationRequest = UpdateKxClusterCodeConfigurationRequest(this)

        /**
         * Returns this builder unchanged; it fills in no defaults.
         */
        internal fun correctErrors(): Builder = apply { }
    }
}

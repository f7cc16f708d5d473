/*
 * Represents the reply to a cluster code update, which carries no fields. The Builder exists only
 * so the companion invoke can construct it the same way as the other models, and toString always
 * returns "UpdateKxClusterCodeConfigurationResponse()".
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateKxClusterCodeConfigurationResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateKxClusterCodeConfigurationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateKxClusterCodeConfigurationResponse(")
        append(")")
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateKxClusterCodeConfigurationResponse = UpdateKxClusterCodeConfigurationResponse(this)

        internal fun correctErrors(): Builder = apply { }
    }
}

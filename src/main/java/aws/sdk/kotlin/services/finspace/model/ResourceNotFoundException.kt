/*
 * Models the error a FinSpace call raises when a resource is missing, and carries only an optional
 * message. Instances are built through the companion invoke, which runs a DSL block on a fresh
 * Builder and then calls build. copy instead seeds the Builder from an existing instance, so
 * fields the block leaves alone keep their values. Equality, hashing and toString all depend on
 * the message alone.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * One or more resources can't be found.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : FinspaceException(builder.message) {

    init {
        // Every construction tags the inherited error metadata with the Client error type, so each
        // instance reports itself as a client-side fault.
        sdkErrorMetadata.attributes.set(ServiceErrorMetadata.ErrorType, ServiceException.ErrorType.Client)
    }

    /**
     * Typed builder for the [aws.sdk.kotlin.services.finspace.model.ResourceNotFoundException] type
     */
    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.finspace.model.ResourceNotFoundException) : this() {
            message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.finspace.model.ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.finspace.model.ResourceNotFoundException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ResourceNotFoundException(")
        append("message=$message")
        append(")")
    }

    /**
     * A null message hashes to 0 through Kotlin's null-safe hashCode, so two instances without a
     * message share a hash and also compare equal below.
     */
    override fun hashCode(): Int = message.hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.finspace.model.ResourceNotFoundException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.finspace.model.ResourceNotFoundException =
        Builder(this).apply(block).build()
}

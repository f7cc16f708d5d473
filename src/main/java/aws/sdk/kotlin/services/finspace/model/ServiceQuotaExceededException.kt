/*
 * Models the error raised when a FinSpace service quota is exceeded, and holds an optional
 * message. The companion invoke applies a DSL block to a new Builder and builds the exception.
 * copy seeds the Builder from this instance, so only what its block changes differs from the
 * original. toString, equals and hashCode consider nothing but the message.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * You have exceeded your service quota.
 */
public class ServiceQuotaExceededException private constructor(builder: Builder) : FinspaceException(builder.message) {

    init {
        // Sets the Client error type on the inherited error metadata as each instance is
        // constructed.
        sdkErrorMetadata.attributes.set(ServiceErrorMetadata.ErrorType, ServiceException.ErrorType.Client)
    }

    /**
     * Typed builder for the [aws.sdk.kotlin.services.finspace.model.ServiceQuotaExceededException] type
     */
    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.finspace.model.ServiceQuotaExceededException) : this() {
            // Carries the message over so that copy() keeps it unless the block overwrites it.
            message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.finspace.model.ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.finspace.model.ServiceQuotaExceededException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ServiceQuotaExceededException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int = message.hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.finspace.model.ServiceQuotaExceededException

        // With no other fields, this message comparison alone decides equality, and two null
        // messages count as equal.
        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.finspace.model.ServiceQuotaExceededException =
        Builder(this).apply(block).build()
}

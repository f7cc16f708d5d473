/*
 * Represents a server-side failure from the service, carrying only a message that is passed to
 * FinspaceException. Building it through the Builder tags its error metadata as a server error.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class InternalServerException private constructor(builder: Builder) : FinspaceException(builder.message) {

    init {
        // Runs on every construction and records the Server error type in the metadata attributes,
        // so code reading the error type sees a server-side failure.
        sdkErrorMetadata.attributes.set(ServiceErrorMetadata.ErrorType, ServiceException.ErrorType.Server)
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.finspace.model.InternalServerException = InternalServerException(this)

        /**
         * Leaves every builder field as the caller set it, so a null message stays null.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("InternalServerException(")
        append("message=$message")
        append(")")
    }
}

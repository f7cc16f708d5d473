/*
 * Service error with an optional message forwarded to FinspaceException, tagged in its init block
 * with the Client error type in sdkErrorMetadata.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class ThrottlingException private constructor(builder: Builder) : FinspaceException(builder.message) {

    init {
        sdkErrorMetadata.attributes.set(ServiceErrorMetadata.ErrorType, ServiceException.ErrorType.Client)
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.finspace.model.ThrottlingException = ThrottlingException(this)

        /**
         * Empty because message is optional.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }

    /**
     * Prints only the message; the error type attribute set in init does not appear here.
     */
    override fun toString(): kotlin.String = buildString {
        append("ThrottlingException(")
        append("message=$message")
        append(")")
    }
}

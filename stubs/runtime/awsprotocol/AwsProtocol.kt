// Stand-in for the runtime package aws.smithy.kotlin.runtime.awsprotocol: a small working replacement
// written from this project's callers.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/** The error code and message read from an error response. */
public class ErrorDetails(public val code: String?, public val message: String?)

/** The same response with its body replaced by the bytes already read from it. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty)

/** Records the response and, where known, the error code and message in the exception's metadata. */
public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is ServiceException) return
    val attributes = exception.sdkErrorMetadata.attributes
    attributes.set(ServiceErrorMetadata.ProtocolResponse, response)
    errorDetails?.code?.let { attributes.set(ServiceErrorMetadata.ErrorCode, it) }
    errorDetails?.message?.let { attributes.set(ServiceErrorMetadata.ErrorMessage, it) }
}

/*
 * Turns the HTTP result of the cluster code-configuration update into a response or a thrown
 * exception. `deserialize` checks the status first. A non-success status goes to
 * `throwUpdateKxClusterCodeConfigurationError`, which always throws. A success builds a response
 * from an empty builder and never reads the payload. On the error path, the error code is read
 * from the headers and payload, a matching per-code deserializer builds the exception, and error
 * metadata is attached before it is thrown.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.UpdateKxClusterCodeConfigurationResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateKxClusterCodeConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateKxClusterCodeConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateKxClusterCodeConfigurationResponse {
        // The error function returns Nothing, so the lines after this one run only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwUpdateKxClusterCodeConfigurationError(context, call, payload)
        val builder = UpdateKxClusterCodeConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateKxClusterCodeConfigurationError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The already-read payload is attached to a copy of the call, so the per-code deserializers
    // and the metadata can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic FinspaceException is thrown with the parse
    // failure as its cause and with no error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // The code is matched by exact string. Any code not listed here falls to `else`, including a
    // code that is missing. The result is then a plain FinspaceException carrying only the parsed
    // message.
    val exception = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, whether from a typed deserializer or
    // the fallback.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

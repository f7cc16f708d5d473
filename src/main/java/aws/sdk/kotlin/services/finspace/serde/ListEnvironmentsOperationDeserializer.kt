/*
 * Turns a ListEnvironments HTTP response into a ListEnvironmentsResponse or a thrown exception. A
 * non-success status goes to throwListEnvironmentsError, which never returns. A success fills a
 * builder from the JSON body and runs correctErrors before build. The error path reads the code
 * and message, maps three known codes to modeled exception deserializers, and otherwise falls back
 * to FinspaceException, attaching the response and error details as metadata.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.Environment
import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.ListEnvironmentsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListEnvironmentsOperationDeserializer : HttpDeserializer.NonStreaming<ListEnvironmentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListEnvironmentsResponse {
        if (!call.response.status.isSuccess()) throwListEnvironmentsError(context, call, payload)

        val builder = ListEnvironmentsResponse.Builder()
        // A null payload skips body parsing, so environments and nextToken stay unset unless
        // correctErrors sets them.
        if (payload != null) {
            deserializeListEnvironmentsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListEnvironmentsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes were already read, so the response is rebuilt around them. The wrapped call
    // is what the exception deserializers and the metadata receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // An unparsable error body becomes a FinspaceException that has the parse failure as its cause
    // and records the response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val cause = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(cause, wrappedCall.response, null)
        throw cause
    }

    
    // Codes match exactly: "ValidationException" selects ValidationExceptionDeserializer, while an
    // unknown or null code gives a FinspaceException with only the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
    // fallback for unmodeled errors
        else -> FinspaceException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListEnvironmentsOperationBody(builder: ListEnvironmentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
    val ENVIRONMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("environments"))

        val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may come in any order; null from findNextFieldIndex marks the end of the object,
        // and unknown fields are skipped.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTS_DESCRIPTOR.index -> builder.environments =
                    deserializer.deserializeList(ENVIRONMENTS_DESCRIPTOR) {
                        val col0 = mutableListOf<Environment>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'environments'.")
                            val el0 = deserializeEnvironmentDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }

                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

}

/*
 * Maps the GetKxConnectionString response either to a thrown exception or to a
 * GetKxConnectionStringResponse holding the single field signedConnectionString. The deserializer
 * class checks the status first and sends failures to throwGetKxConnectionStringError. Otherwise
 * it fills a builder from the JSON body through deserializeGetKxConnectionStringOperationBody,
 * then runs correctErrors and build() on that builder.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.GetKxConnectionStringResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Holds no fields, so one instance can be reused across responses.
 */
internal class GetKxConnectionStringOperationDeserializer : HttpDeserializer.NonStreaming<GetKxConnectionStringResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetKxConnectionStringResponse {
        // The error function returns Nothing, so a non-success status never reaches the builder.
        if (!call.response.status.isSuccess()) throwGetKxConnectionStringError(context, call, payload)

        val builder = GetKxConnectionStringResponse.Builder()

        // A null payload leaves signedConnectionString unset; the builder still goes through
        // correctErrors and build().
        if (payload != null) {
            deserializeGetKxConnectionStringOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

// Always throws: a known error code gives its modeled exception, any other a FinspaceException.
internal fun throwGetKxConnectionStringError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The modeled deserializers receive wrappedCall, whose response is made from this same
    // payload, so they read the bytes already used for the code lookup.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Used only when the error body itself cannot be parsed. The parse failure is kept as the
        // cause, and metadata is set with no error details.
        val e = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Five codes map to modeled exceptions; any other code gives a FinspaceException carrying only
    // the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, just before it is thrown.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Only signedConnectionString is read. For example, {"signedConnectionString":"x","extra":1} sets
 * the field to "x", and the value of extra is skipped.
 */
internal fun deserializeGetKxConnectionStringOperationBody(builder: GetKxConnectionStringResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SIGNEDCONNECTIONSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("signedConnectionString"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIGNEDCONNECTIONSTRING_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // null marks the end of the object and breaks the loop; any unregistered key falls to
            // skipValue.
            when (findNextFieldIndex()) {
                SIGNEDCONNECTIONSTRING_DESCRIPTOR.index -> builder.signedConnectionString = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

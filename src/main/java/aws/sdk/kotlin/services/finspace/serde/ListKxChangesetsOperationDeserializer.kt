/*
 * Reads the HTTP response of the list-changesets call: a success status leads to parsing the JSON
 * body into a ListKxChangesetsResponse, while any other status goes to throwListKxChangesetsError,
 * which never returns. That error path first parses the restJson1 error details, then picks an
 * exception type from the error code. The body parser declares descriptors for the two known
 * fields, then walks the JSON object field by field, filling the builder with the changeset list
 * and the paging token.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.KxChangesetListEntry
import aws.sdk.kotlin.services.finspace.model.ListKxChangesetsResponse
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

class ListKxChangesetsOperationDeserializer : HttpDeserializer.NonStreaming<ListKxChangesetsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListKxChangesetsResponse {
        // throwListKxChangesetsError has return type Nothing, so for a non-success status control
        // never reaches the builder below.
        if (!call.response.status.isSuccess()) throwListKxChangesetsError(context, call, payload)

        val builder = ListKxChangesetsResponse.Builder()
        

        
        // A null payload skips parsing and yields a response built with no fields set.
        payload?.let {
            
        deserializeListKxChangesetsOperationBody(builder, payload)


        }

        return builder.apply { correctErrors() }.build()
    }
}

internal fun throwListKxChangesetsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The exception deserializers get a copy of the call whose response is wrapped with the
    // already-read payload bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as a restJson1 error, a generic FinspaceException wrapping the
    // parse failure is thrown, with metadata set but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val cause = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(cause, wrappedCall.response, null)
        throw cause
    }

    
    // The error code selects one of five modeled exception types; any other code falls through to
    // a plain FinspaceException built from the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
    // fallback for unmodeled errors
        else -> FinspaceException(errorDetails.message)
    }

    // Metadata is attached from the wrapped response and the parsed details before throwing, for
    // modeled and fallback exceptions alike.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListKxChangesetsOperationBody(builder: ListKxChangesetsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
    val KXCHANGESETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("kxChangesets"))

        val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KXCHANGESETS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex yields a descriptor index for each known key and null at the end of
        // the object; any other key is skipped, so unexpected fields do not stop parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                KXCHANGESETS_DESCRIPTOR.index -> builder.kxChangesets =
                    deserializer.deserializeList(KXCHANGESETS_DESCRIPTOR) {
                        val col0 = mutableListOf<KxChangesetListEntry>()
                        while (hasNextElement()) {
                            // A null element inside kxChangesets is rejected rather than dropped,
                            // failing the whole response.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'kxChangesets'.")
                            val el0 = deserializeKxChangesetListEntryDocument(deserializer)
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

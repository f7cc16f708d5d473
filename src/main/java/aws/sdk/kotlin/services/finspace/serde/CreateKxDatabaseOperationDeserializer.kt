/*
 * Turns the HTTP response of the create-database call into a CreateKxDatabaseResponse or throws.
 * deserialize sends any non-success status to throwCreateKxDatabaseError, which picks a modeled
 * exception based on the restJson1 error code. Otherwise deserializeCreateKxDatabaseOperationBody
 * reads the JSON object into the response builder. The flow is the same as in the create-cluster
 * reader, with six flat scalar fields and one extra error code, ResourceAlreadyExistsException.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxDatabaseResponse
import aws.sdk.kotlin.services.finspace.model.FinspaceException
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Has no fields; each call uses its own builder.
 */
class CreateKxDatabaseOperationDeserializer : HttpDeserializer.NonStreaming<CreateKxDatabaseResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ) : CreateKxDatabaseResponse {
        // Checked first; the throw function returns Nothing, so an error body is never read as a
        // success body.
        if (!call.response.status.isSuccess()) {
            throwCreateKxDatabaseError(context, call, payload)
        }

        val builder = CreateKxDatabaseResponse.Builder()
        // A null payload leaves all six fields unset.
        if (payload != null)
            deserializeCreateKxDatabaseOperationBody(builder, payload)

        // Runs whether or not a body was read, just before build().
        builder.correctErrors()
        
        return builder.build()
    } 
}

// Always throws: a known error code gives its modeled exception, any other a FinspaceException.
internal fun throwCreateKxDatabaseError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped call carries payload as its response body, so each per-code deserializer reads
    // the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // If the error body cannot be parsed, a FinspaceException is thrown with the parse failure
        // as its cause and with response metadata attached.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // A code such as "ResourceAlreadyExistsException" gets its own deserializer; an unknown or
    // missing code gives a FinspaceException with the service message.
    val e = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceException(errorDetails.message)
    }
    // Metadata is attached to whichever exception the when produced.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Each descriptor's index comes from the order it is registered in OBJ_DESCRIPTOR, and
 * findNextFieldIndex returns that index when a key matches.
 */
internal fun deserializeCreateKxDatabaseOperationBody(builder: CreateKxDatabaseResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
    val DATABASEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseArn"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseName"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
    val LASTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTimestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(DATABASEARN_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENVIRONMENTID_DESCRIPTOR)
        field(LASTMODIFIEDTIMESTAMP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both timestamps are read as epoch seconds, so 90 means 90 seconds after the Unix
                // epoch.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DATABASEARN_DESCRIPTOR.index -> builder.databaseArn = deserializeString()
                DATABASENAME_DESCRIPTOR.index -> builder.databaseName = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                LASTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.lastModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // null ends the object. Unrecognised keys are skipped, and a repeated key
                // overwrites the earlier value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

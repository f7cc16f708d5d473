/*
 * Turns the HTTP response of the CreateKxChangeset operation into a CreateKxChangesetResponse, or
 * into a thrown exception. deserialize checks the status first. On a non-success status,
 * throwCreateKxChangesetError parses the error code and either runs one of seven modeled error
 * deserializers or falls back to a plain FinspaceException. On a success status,
 * deserializeCreateKxChangesetOperationBody reads the JSON body into a builder field by field. It
 * hands the nested change requests and the error info to their own document deserializers, which
 * share the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.ChangeRequest
import aws.sdk.kotlin.services.finspace.model.ChangesetStatus
import aws.sdk.kotlin.services.finspace.model.CreateKxChangesetResponse
import aws.sdk.kotlin.services.finspace.model.FinspaceException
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Non-streaming, so the whole body arrives at once as payload. A null payload is accepted and
 * gives a response for which no body field was read.
 */
internal class CreateKxChangesetOperationDeserializer : HttpDeserializer.NonStreaming<CreateKxChangesetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateKxChangesetResponse {
        // throwCreateKxChangesetError returns Nothing, so on a non-success status none of the
        // lines below run.
        if (!call.response.status.isSuccess()) throwCreateKxChangesetError(context, call, payload)

        val builder = CreateKxChangesetResponse.Builder()
        // A null payload skips body parsing, but the builder is still finished and built below.
        if (payload != null) {
            deserializeCreateKxChangesetOperationBody(builder, payload)
        }

        // correctErrors runs on the builder before build, the same order used by every
        // model-building deserializer in this package.
        builder.correctErrors()
        return builder.build()
    }
}

// Always throws: a known error code gives its modeled exception, any other a FinspaceException.
internal fun throwCreateKxChangesetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so a copy of the response is made with the payload put
    // back onto it. The modeled error deserializers and the metadata step receive this copy, not
    // the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Code and message are parsed from the headers and JSON body. If that parse fails, a
    // FinspaceException wrapping the cause is thrown, with metadata attached but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Each branch builds the exception rather than throwing it. For example, a code of
    // "ConflictException" runs ConflictExceptionDeserializer on the wrapped call. Any unlisted
    // code, including a null one, falls to a FinspaceException that carries only the parsed
    // message.
    val e = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceException(errorDetails.message)
    }
    // Metadata is attached here once for every branch, using the wrapped response and the parsed
    // error details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Reads the success body into builder. Fields are matched by JSON key, not by position, so keys
 * may arrive in any order. A key seen twice is assigned twice and the last value wins. A key
 * absent from the body leaves its builder property unset.
 */
internal fun deserializeCreateKxChangesetOperationBody(builder: CreateKxChangesetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANGEREQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("changeRequests"))
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseName"))
    val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
    val ERRORINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("errorInfo"))
    val LASTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTimestamp"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    // The loop below compares findNextFieldIndex() with these descriptors' index values, so a new
    // field needs both a descriptor registered here and a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGEREQUESTS_DESCRIPTOR)
        field(CHANGESETID_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(ENVIRONMENTID_DESCRIPTOR)
        field(ERRORINFO_DESCRIPTOR)
        field(LASTMODIFIEDTIMESTAMP_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each occurrence of the key builds a fresh list and assigns it whole. An empty
                // JSON array gives an empty list, not null.
                CHANGEREQUESTS_DESCRIPTOR.index -> builder.changeRequests = run {
                    val col0 = mutableListOf<ChangeRequest>()
                    deserializer.deserializeList(CHANGEREQUESTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element is rejected. For example, [ {..}, null ] adds the
                            // first change request, then throws DeserializationException on the
                            // second element.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'changeRequests'.")
                            // Each element is parsed by deserializeChangeRequestDocument on the
                            // shared deserializer, so reading the list carries on from where that
                            // call stops.
                            val el0 = deserializeChangeRequestDocument(deserializer)
                            col0.add(el0)
                        }
                    }
                    col0
                }
                CHANGESETID_DESCRIPTOR.index -> builder.changesetId = deserializeString()
                // Both timestamps are read as epoch seconds, so a value of 12.5 becomes an instant
                // 12.5 seconds after the epoch.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DATABASENAME_DESCRIPTOR.index -> builder.databaseName = deserializeString()
                ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                ERRORINFO_DESCRIPTOR.index -> builder.errorInfo = deserializeErrorInfoDocument(deserializer)
                LASTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.lastModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The status arrives as a string and is mapped through ChangesetStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = ChangesetStatus.fromValue(deserializeString())
                // null means the object has no more keys and ends the loop. An unrecognized key
                // has its value skipped, so the keys after it still parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

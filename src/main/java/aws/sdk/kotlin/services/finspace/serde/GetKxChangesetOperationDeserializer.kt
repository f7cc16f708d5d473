/*
 * Turns the HTTP response of the GetKxChangeset call into either a GetKxChangesetResponse or a
 * thrown exception. GetKxChangesetOperationDeserializer.deserialize checks the status first. A
 * non-success status goes to throwGetKxChangesetError, which never returns. A success body goes to
 * deserializeGetKxChangesetOperationBody, which fills a response builder field by field from JSON.
 * The builder lives only for one call, and build() runs last, after every key found in the body
 * has been written.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.ChangeRequest
import aws.sdk.kotlin.services.finspace.model.ChangesetStatus
import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.GetKxChangesetResponse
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

internal fun throwGetKxChangesetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedCall pairs the call with a response built from the already-read payload, and it is
    // what each modeled deserializer below receives, so they read the same bytes the error-code
    // lookup used.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // determine error type and retrieve the error payload
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Used when the error body cannot be parsed at all. The parse failure is kept as the
        // cause, and metadata is set with no error details.
        val err = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Five codes map to modeled exceptions. For example, "ValidationException" yields whatever
    // ValidationExceptionDeserializer builds from the same payload. Any other code becomes a plain
    // FinspaceException carrying only the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceException(errorDetails.message)
    }
    // Runs for modeled and fallback exceptions alike, before the throw.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Keys may arrive in any order. Each known key overwrites its builder field, so a repeated key
 * keeps its last value, and an absent key leaves its field untouched.
 */
internal fun deserializeGetKxChangesetOperationBody(builder: GetKxChangesetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are local and rebuilt on every call. The deserializer matches incoming JSON
    // keys against the names registered in OBJ_DESCRIPTOR below.
    val ACTIVEFROMTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("activeFromTimestamp"))
    val CHANGEREQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("changeRequests"))
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseName"))
    val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
    val ERRORINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("errorInfo"))
    val LASTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTimestamp"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))

    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(ACTIVEFROMTIMESTAMP_DESCRIPTOR)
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
        loop@ while (true) {
            // findNextFieldIndex gives a registered key's index, null at the closing brace (which
            // ends the loop), or another value for an unknown key. An unknown key's value is
            // skipped so that later keys still parse.
            when (findNextFieldIndex()) {
                // Timestamps are JSON numbers of seconds since the epoch, not ISO strings; the
                // same holds for createdTimestamp and lastModifiedTimestamp.
                ACTIVEFROMTIMESTAMP_DESCRIPTOR.index -> builder.activeFromTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A fresh list is assigned once the array ends, so [] gives an empty list. A JSON
                // null element instead aborts the whole response with DeserializationException.
                CHANGEREQUESTS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<ChangeRequest>()
                    deserializer.deserializeList(CHANGEREQUESTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeChangeRequestDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'changeRequests'.")
                            }
                            col0.add(el0)
                        }
                    }
                    builder.changeRequests = col0
                }
                CHANGESETID_DESCRIPTOR.index -> builder.changesetId = deserializeString()
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DATABASENAME_DESCRIPTOR.index -> builder.databaseName = deserializeString()
                ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                ERRORINFO_DESCRIPTOR.index -> builder.errorInfo = deserializeErrorInfoDocument(deserializer)
                LASTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.lastModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The raw string is converted through ChangesetStatus.fromValue before it is
                // stored.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { ChangesetStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class GetKxChangesetOperationDeserializer : HttpDeserializer.NonStreaming<GetKxChangesetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetKxChangesetResponse {
        // The error path returns Nothing, so a failed status never reaches the builder.
        if (!call.response.status.isSuccess()) throwGetKxChangesetError(context, call, payload)

        val builder = GetKxChangesetResponse.Builder()
        // With a null payload, body parsing is skipped and every builder field stays unset.
        if (payload != null) {
            deserializeGetKxChangesetOperationBody(builder, payload)
        }

        // correctErrors runs on every success path, including a missing body, before build().
        builder.correctErrors()
        return builder.build()
    }
}

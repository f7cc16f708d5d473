/*
 * Turns the HTTP response of the dataview update call into either an UpdateKxDataviewResponse or a
 * thrown FinspaceException. UpdateKxDataviewOperationDeserializer.deserialize checks the status
 * first. A failed call goes to throwUpdateKxDataviewError, which reads the restJson1 error code
 * and hands the call to the matching error deserializer. A successful call fills a fresh builder
 * from the JSON body through deserializeUpdateKxDataviewOperationBody, then finishes it with
 * correctErrors and build. No state is shared between calls, because the field descriptors are
 * rebuilt each time the body is parsed.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.KxAzMode
import aws.sdk.kotlin.services.finspace.model.KxDataviewActiveVersion
import aws.sdk.kotlin.services.finspace.model.KxDataviewSegmentConfiguration
import aws.sdk.kotlin.services.finspace.model.KxDataviewStatus
import aws.sdk.kotlin.services.finspace.model.UpdateKxDataviewResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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
 * Returns Nothing because every path ends in a throw. The caller has already read the body into
 * payload, so a copy of the call carrying those bytes is built for the error deserializers and the
 * metadata.
 */
internal fun throwUpdateKxDataviewError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Headers are passed along with the body because the restJson1 protocol allows the error code
    // to arrive in either; only the code and message are parsed here.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // the error body could not be parsed, so report a generic service exception
        throw FinspaceException("Failed to parse response as 'restJson1' error", ex).also {
            // Error details are null here because parsing failed, so only the response is
            // attached.
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The code must match one of the listed strings exactly. For example, "ThrottlingException"
    // goes to ThrottlingExceptionDeserializer, while any other code, including a missing one,
    // becomes a plain FinspaceException built from the parsed message.
    val ex: FinspaceException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceException(errorDetails.message)
    }
    // attach the response and error details to the exception
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)

    // Every branch above produces an exception, so this throw ends the function.
    throw ex
}

/**
 * Copies each recognised key of the JSON object onto the builder. Keys missing from the body leave
 * the matching builder property untouched, so a partial response still produces a partly filled
 * builder.
 */
internal fun deserializeUpdateKxDataviewOperationBody(builder: UpdateKxDataviewResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These JSON names must match the wire keys exactly, because findNextFieldIndex maps each
    // incoming key to a descriptor index through them.
    val ACTIVEVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("activeVersions"))
    val AUTOUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("autoUpdate"))
    val AVAILABILITYZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("availabilityZoneId"))
    val AZMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("azMode"))
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseName"))
    val DATAVIEWNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewName"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
    val LASTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTimestamp"))
    val READWRITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("readWrite"))
    val SEGMENTCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("segmentConfigurations"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    // Only fields registered here can be recognised during parsing; a key not in this set is
    // treated as unknown.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVEVERSIONS_DESCRIPTOR)
        field(AUTOUPDATE_DESCRIPTOR)
        field(AVAILABILITYZONEID_DESCRIPTOR)
        field(AZMODE_DESCRIPTOR)
        field(CHANGESETID_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(DATAVIEWNAME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENVIRONMENTID_DESCRIPTOR)
        field(LASTMODIFIEDTIMESTAMP_DESCRIPTOR)
        field(READWRITE_DESCRIPTOR)
        field(SEGMENTCONFIGURATIONS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads one key per pass; the loop ends only when findNextFieldIndex reports no more keys.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each array element is parsed with deserializeKxDataviewActiveVersionDocument. A
                // JSON null element aborts the whole response with DeserializationException
                // instead of being dropped, and an empty array gives an empty list rather than
                // null.
                ACTIVEVERSIONS_DESCRIPTOR.index -> builder.activeVersions =
                    deserializer.deserializeList(ACTIVEVERSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<KxDataviewActiveVersion>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'activeVersions'.")
                            }
                            val el0 = deserializeKxDataviewActiveVersionDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                AUTOUPDATE_DESCRIPTOR.index -> builder.autoUpdate = deserializeBoolean()
                AVAILABILITYZONEID_DESCRIPTOR.index -> builder.availabilityZoneId = deserializeString()
                // The enum arrives as a plain string and is converted with KxAzMode.fromValue.
                AZMODE_DESCRIPTOR.index -> builder.azMode = KxAzMode.fromValue(deserializeString())
                CHANGESETID_DESCRIPTOR.index -> builder.changesetId = deserializeString()
                // Both timestamps are read as numeric epoch seconds, not as formatted date
                // strings.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DATABASENAME_DESCRIPTOR.index -> builder.databaseName = deserializeString()
                DATAVIEWNAME_DESCRIPTOR.index -> builder.dataviewName = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                LASTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.lastModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                READWRITE_DESCRIPTOR.index -> builder.readWrite = deserializeBoolean()
                // Same rules as activeVersions: null elements throw, and each element is parsed
                // with deserializeKxDataviewSegmentConfigurationDocument.
                SEGMENTCONFIGURATIONS_DESCRIPTOR.index -> builder.segmentConfigurations =
                    deserializer.deserializeList(SEGMENTCONFIGURATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<KxDataviewSegmentConfiguration>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'segmentConfigurations'.")
                            }
                            val el0 = deserializeKxDataviewSegmentConfigurationDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                STATUS_DESCRIPTOR.index -> builder.status = KxDataviewStatus.fromValue(deserializeString())
                // Null means the end of the object. Any other unrecognised index falls to the
                // following branch, which skips the value so unknown keys do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Plugged into the HTTP operation as the non-streaming response handler, so it receives the whole
 * body at once as payload.
 */
internal class UpdateKxDataviewOperationDeserializer : HttpDeserializer.NonStreaming<UpdateKxDataviewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateKxDataviewResponse {
        // Status is checked before anything else, so an error body is never parsed as a success
        // response.
        if (!call.response.status.isSuccess()) throwUpdateKxDataviewError(context, call, payload)

        val builder = UpdateKxDataviewResponse.Builder()
        // With no payload, the builder keeps its defaults and parsing is skipped.
        if (payload != null) {
            deserializeUpdateKxDataviewOperationBody(builder, payload)
        }

        // Runs on every successful path, whether or not a body was read, and always before build.
        builder.correctErrors()
        return builder.build()
    }
}

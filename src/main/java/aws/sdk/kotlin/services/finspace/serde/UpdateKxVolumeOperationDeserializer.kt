/*
 * Turns the HTTP response of the UpdateKxVolume call into either an UpdateKxVolumeResponse or a
 * thrown exception. UpdateKxVolumeOperationDeserializer.deserialize checks the status code first.
 * A non-success status goes to throwUpdateKxVolumeError, which reads the restJson1 error envelope
 * and picks a typed exception. Otherwise the JSON body, when present, is read key by key into a
 * response builder by deserializeUpdateKxVolumeOperationBody. The builder then goes through
 * correctErrors before build, so keys absent from the body are left for those two calls to handle.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.KxAttachedCluster
import aws.sdk.kotlin.services.finspace.model.KxAzMode
import aws.sdk.kotlin.services.finspace.model.KxVolumeStatus
import aws.sdk.kotlin.services.finspace.model.KxVolumeType
import aws.sdk.kotlin.services.finspace.model.UpdateKxVolumeResponse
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
 * Declared to return Nothing, so every path ends in a throw and callers never continue past it.
 */
internal fun throwUpdateKxVolumeError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes are attached to a copy of the response and the call, so each typed error
    // deserializer below receives a call whose response carries the same payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, a generic FinspaceException wrapping the
    // cause is thrown. Its metadata is set from the response alone, with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // The parsed code selects one of seven typed deserializers, for example "ThrottlingException"
    // goes to ThrottlingExceptionDeserializer. Any other code, including a missing one, falls to a
    // plain FinspaceException that carries only the parsed message.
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

    // Metadata from the parsed details is attached to the typed exceptions and the fallback alike,
    // and it is attached before the throw.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Reads a JSON object body into the builder. Each descriptor pairs a JSON key with its serial
 * kind. Keys may arrive in any order. If a key appears twice, the later value overwrites the
 * earlier one; for the two lists, a new list replaces the old one.
 */
internal fun deserializeUpdateKxVolumeOperationBody(builder: UpdateKxVolumeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ATTACHEDCLUSTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attachedClusters"))
    val AVAILABILITYZONEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("availabilityZoneIds"))
    val AZMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("azMode"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
    val LASTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTimestamp"))
    val NAS1CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("nas1Configuration"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val VOLUMEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("volumeArn"))
    val VOLUMENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("volumeName"))
    val VOLUMETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("volumeType"))
    // Building the object descriptor gives each registered field the index that findNextFieldIndex
    // returns and that the when branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHEDCLUSTERS_DESCRIPTOR)
        field(AVAILABILITYZONEIDS_DESCRIPTOR)
        field(AZMODE_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENVIRONMENTID_DESCRIPTOR)
        field(LASTMODIFIEDTIMESTAMP_DESCRIPTOR)
        field(NAS1CONFIGURATION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
        field(VOLUMEARN_DESCRIPTOR)
        field(VOLUMENAME_DESCRIPTOR)
        field(VOLUMETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one key of the object. The labeled break is needed to leave the while
        // loop from inside the when.
        loop@while(true) {
            when(findNextFieldIndex()) {
                ATTACHEDCLUSTERS_DESCRIPTOR.index -> {
                    // A new list is built for each occurrence of the key. A JSON null inside the
                    // array throws instead of being dropped, since the list holds only non-null
                    // clusters.
                    val col0 = mutableListOf<KxAttachedCluster>()
                    deserializer.deserializeList(ATTACHEDCLUSTERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                // Each element is a nested object, read by the shared
                                // KxAttachedCluster document reader from the same deserializer.
                                val el0 = deserializeKxAttachedClusterDocument(deserializer)
                                col0.add(el0)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'attachedClusters'.")
                            }
                        }
                    }
                    builder.attachedClusters = col0
                }
                AVAILABILITYZONEIDS_DESCRIPTOR.index -> {
                    // The same pattern as attachedClusters, but the elements are plain strings. A
                    // null element fails the whole response.
                    val col1 = mutableListOf<String>()
                    deserializer.deserializeList(AVAILABILITYZONEIDS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el1 = deserializeString()
                                col1.add(el1)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'availabilityZoneIds'.")
                            }
                        }
                    }
                    builder.availabilityZoneIds = col1
                }
                // Enum keys are read as strings and mapped through fromValue. Timestamps are read
                // as epoch seconds, so a value of 1.5 means one and a half seconds after the
                // epoch.
                AZMODE_DESCRIPTOR.index -> builder.azMode = KxAzMode.fromValue(deserializeString())
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                LASTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.lastModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The nested object is read by the shared KxNas1Configuration document reader,
                // which advances the same deserializer.
                NAS1CONFIGURATION_DESCRIPTOR.index -> builder.nas1Configuration = deserializeKxNas1ConfigurationDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = KxVolumeStatus.fromValue(deserializeString())
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                VOLUMEARN_DESCRIPTOR.index -> builder.volumeArn = deserializeString()
                VOLUMENAME_DESCRIPTOR.index -> builder.volumeName = deserializeString()
                VOLUMETYPE_DESCRIPTOR.index -> builder.volumeType = KxVolumeType.fromValue(deserializeString())
                // null means the object has no more keys. Unknown keys are consumed by skipValue
                // so that the next findNextFieldIndex starts at the following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * The entry point the HTTP operation uses for this call. It holds no state, so one instance can
 * serve any number of responses.
 */
internal class UpdateKxVolumeOperationDeserializer : HttpDeserializer.NonStreaming<UpdateKxVolumeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateKxVolumeResponse {
        // A failed status never reaches the builder, because throwUpdateKxVolumeError always
        // throws.
        if (!call.response.status.isSuccess()) throwUpdateKxVolumeError(context, call, payload)

        val builder = UpdateKxVolumeResponse.Builder()
        // With a null payload the builder stays empty, and only correctErrors and build decide the
        // result.
        if (payload != null) {
            deserializeUpdateKxVolumeOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

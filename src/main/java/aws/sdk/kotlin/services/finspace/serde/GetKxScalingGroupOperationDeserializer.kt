/*
 * Turns the HTTP response of the get-scaling-group call into a GetKxScalingGroupResponse or
 * throws. deserialize checks the status first. On a non-success status it calls
 * throwGetKxScalingGroupError, which parses the restJson1 error code and throws the matching
 * exception. On success, deserializeGetKxScalingGroupOperationBody reads the JSON body into a
 * builder that deserialize owns. deserialize calls correctErrors and build only after every field
 * has been read.
 */
@file:JvmName("GetKxScalingGroupOperationDeserializerKt")

package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.GetKxScalingGroupResponse
import aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus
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

internal class GetKxScalingGroupOperationDeserializer : HttpDeserializer.NonStreaming<GetKxScalingGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetKxScalingGroupResponse {
        // throwGetKxScalingGroupError returns Nothing, so a response with a non-success status
        // never reaches the builder below.
        if (!call.response.status.isSuccess()) throwGetKxScalingGroupError(context, call, payload)

        val builder = GetKxScalingGroupResponse.Builder()
        // With a null payload every field stays unset, and the response is still built from the
        // empty builder.
        if (payload != null) {
            deserializeGetKxScalingGroupOperationBody(builder, payload)
        }
        // Runs after the body is read, so it sees the final field values, and before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetKxScalingGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error deserializers below get a response that carries the payload bytes passed in, and
    // the copied call points at that response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the response can't be parsed as a restJson1 error, a FinspaceException wrapping the cause
    // is thrown at once, with null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw FinspaceException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Seven codes map to their own deserializers. For example, code ConflictException yields the
    // exception built by ConflictExceptionDeserializer from the same payload. Any other code
    // becomes a plain FinspaceException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceException(errorDetails.message)
    }

    // Metadata is set on both modeled and generic exceptions, using the wrapped response and the
    // parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads the JSON object field by field into the builder. The descriptors are created on each call,
 * and each one pairs a JSON key with a serial kind. OBJ_DESCRIPTOR registers all nine, so
 * findNextFieldIndex can report which one the next key matches.
 */
internal fun deserializeGetKxScalingGroupOperationBody(builder: GetKxScalingGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AVAILABILITYZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("availabilityZoneId"))
    val CLUSTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clusters"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
    val HOSTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("hostType"))
    val LASTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTimestamp"))
    val SCALINGGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("scalingGroupArn"))
    val SCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("scalingGroupName"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AVAILABILITYZONEID_DESCRIPTOR)
        field(CLUSTERS_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(HOSTTYPE_DESCRIPTOR)
        field(LASTMODIFIEDTIMESTAMP_DESCRIPTOR)
        field(SCALINGGROUPARN_DESCRIPTOR)
        field(SCALINGGROUPNAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex returns null at the end of the object. A key that is not
        // among the nine is passed over with skipValue, so extra fields don't fail the read.
        while (true) {
            when (findNextFieldIndex()) {
                AVAILABILITYZONEID_DESCRIPTOR.index -> builder.availabilityZoneId = deserializeString()
                CLUSTERS_DESCRIPTOR.index -> builder.clusters = deserializer.deserializeList(CLUSTERS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Null elements are rejected: ["a", null] throws on the second element,
                        // while an empty array gives an empty list.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'clusters'.")
                        }
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                // Both timestamps are read as epoch seconds; for example, 1.5 is one and a half
                // seconds past the epoch.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                HOSTTYPE_DESCRIPTOR.index -> builder.hostType = deserializeString()
                LASTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.lastModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                SCALINGGROUPARN_DESCRIPTOR.index -> builder.scalingGroupArn = deserializeString()
                SCALINGGROUPNAME_DESCRIPTOR.index -> builder.scalingGroupName = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { KxScalingGroupStatus.fromValue(it) }
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                null -> break // no more fields
                else -> skipValue()
            }
        }
    }
}

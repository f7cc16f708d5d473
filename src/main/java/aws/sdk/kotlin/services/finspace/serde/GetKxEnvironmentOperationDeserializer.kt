/*
 * Turns an HTTP response from the GetKxEnvironment operation into either a
 * GetKxEnvironmentResponse or a thrown exception. The deserializer class checks the status first
 * and sends failures to throwGetKxEnvironmentError. That function reads restJson1 error details
 * and picks a typed exception from the error code. For successes,
 * deserializeGetKxEnvironmentOperationBody walks the JSON body key by key and writes each value
 * into a builder, which the class then finishes and builds.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.DnsStatus
import aws.sdk.kotlin.services.finspace.model.EnvironmentStatus
import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.GetKxEnvironmentResponse
import aws.sdk.kotlin.services.finspace.model.TgwStatus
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

class GetKxEnvironmentOperationDeserializer : HttpDeserializer.NonStreaming<GetKxEnvironmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetKxEnvironmentResponse {
        // The error path returns Nothing, so everything below runs only for success statuses.
        if (!call.response.status.isSuccess()) throwGetKxEnvironmentError(context, call, payload)

        val builder = GetKxEnvironmentResponse.Builder()

        // With a null payload no body is parsed, and the response is built from an untouched
        // builder.
        if (payload != null) deserializeGetKxEnvironmentOperationBody(builder, payload)

        // correctErrors runs on the builder whether or not a body was parsed, so both paths reach
        // build the same way.
        return builder.apply { correctErrors() }.build()
    }
}

/**
 * Declared to return Nothing: every path through this function ends in a throw.
 */
internal fun throwGetKxEnvironmentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The per-code deserializers and the metadata step receive wrappedCall, which holds the
    // response rebuilt with withPayload(payload); the error parser below reads headers from the
    // original call.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // The parsed code picks the exception type; for example "ConflictException" goes to
    // ConflictExceptionDeserializer, while a code not listed here falls to a plain
    // FinspaceException carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceException(errorDetails.message)
    }

    // Metadata from the parsed error details is attached in every branch, including the fallback.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fills the builder from a JSON object body, setting only the keys present in the payload and
 * leaving the rest as they were.
 */
internal fun deserializeGetKxEnvironmentOperationBody(builder: GetKxEnvironmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with the kind of value expected there; they are built
    // afresh on every call.
    val AVAILABILITYZONEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("availabilityZoneIds"))
    val AWSACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsAccountId"))
    val CERTIFICATEAUTHORITYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("certificateAuthorityArn"))
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTimestamp"))
    val CUSTOMDNSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("customDNSConfiguration"))
    val DEDICATEDSERVICEACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dedicatedServiceAccountId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DNSSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("dnsStatus"))
    val ENVIRONMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentArn"))
    val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TGWSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("tgwStatus"))
    val TRANSITGATEWAYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("transitGatewayConfiguration"))
    val UPDATETIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateTimestamp"))
    // The loop's index comparisons rely on each field being registered on this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AVAILABILITYZONEIDS_DESCRIPTOR)
        field(AWSACCOUNTID_DESCRIPTOR)
        field(CERTIFICATEAUTHORITYARN_DESCRIPTOR)
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(CUSTOMDNSCONFIGURATION_DESCRIPTOR)
        field(DEDICATEDSERVICEACCOUNTID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DNSSTATUS_DESCRIPTOR)
        field(ENVIRONMENTARN_DESCRIPTOR)
        field(ENVIRONMENTID_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TGWSTATUS_DESCRIPTOR)
        field(TRANSITGATEWAYCONFIGURATION_DESCRIPTOR)
        field(UPDATETIMESTAMP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object; each pass consumes
        // one key and its value.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                AVAILABILITYZONEIDS_DESCRIPTOR.index -> builder.availabilityZoneIds = buildList {
                    val col0 = deserializer.deserializeList(AVAILABILITYZONEIDS_DESCRIPTOR)
                    while (col0.hasNextElement()) {
                        // A null list element fails the whole response rather than being dropped;
                        // for example ["a", null] throws at the second element.
                        if (!col0.nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'availabilityZoneIds'.")
                        val el0 = col0.deserializeString()
                        add(el0)
                    }
                }
                AWSACCOUNTID_DESCRIPTOR.index -> builder.awsAccountId = deserializeString()
                CERTIFICATEAUTHORITYARN_DESCRIPTOR.index -> builder.certificateAuthorityArn = deserializeString()
                // Timestamps are read as epoch seconds, so a numeric value of 1.5 means one and a
                // half seconds after the epoch.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CUSTOMDNSCONFIGURATION_DESCRIPTOR.index -> builder.customDnsConfiguration = buildList {
                    val col0 = deserializer.deserializeList(CUSTOMDNSCONFIGURATION_DESCRIPTOR)
                    while (col0.hasNextElement()) {
                        if (!col0.nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'customDNSConfiguration'.")
                        // Each element is parsed by deserializeCustomDnsServerDocument, which
                        // reads from the same deserializer, so it must consume exactly one
                        // element's value.
                        val el0 = deserializeCustomDnsServerDocument(deserializer)
                        add(el0)
                    }
                }
                DEDICATEDSERVICEACCOUNTID_DESCRIPTOR.index -> builder.dedicatedServiceAccountId = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The raw string is mapped through DnsStatus.fromValue rather than stored as text.
                DNSSTATUS_DESCRIPTOR.index -> builder.dnsStatus = deserializeString().let { DnsStatus.fromValue(it) }
                ENVIRONMENTARN_DESCRIPTOR.index -> builder.environmentArn = deserializeString()
                ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                KMSKEYID_DESCRIPTOR.index -> builder.kmsKeyId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { EnvironmentStatus.fromValue(it) }
                TGWSTATUS_DESCRIPTOR.index -> builder.tgwStatus = deserializeString().let { TgwStatus.fromValue(it) }
                // The nested object is read by a separate document function that shares this
                // deserializer.
                TRANSITGATEWAYCONFIGURATION_DESCRIPTOR.index -> builder.transitGatewayConfiguration = deserializeTransitGatewayConfigurationDocument(deserializer)
                UPDATETIMESTAMP_DESCRIPTOR.index -> builder.updateTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A null index marks the closing brace, which ends the loop.
                null -> break@loop // found end object token
                else -> skipValue()
            }
        }
    }
}

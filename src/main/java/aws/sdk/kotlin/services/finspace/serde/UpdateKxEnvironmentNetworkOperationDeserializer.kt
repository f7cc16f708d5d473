/*
 * Turns the HTTP response of UpdateKxEnvironmentNetwork into an UpdateKxEnvironmentNetworkResponse
 * or a thrown exception. Error statuses go through throwUpdateKxEnvironmentNetworkError, which
 * maps seven error codes to their modeled exceptions. Success bodies are parsed by
 * deserializeUpdateKxEnvironmentNetworkOperationBody, which fills a builder from a flat JSON
 * object with sixteen known keys. Nested structures go to the document deserializers for custom
 * DNS servers and transit gateway configuration, on the same deserializer.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CustomDnsServer
import aws.sdk.kotlin.services.finspace.model.DnsStatus
import aws.sdk.kotlin.services.finspace.model.EnvironmentStatus
import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.TgwStatus
import aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentNetworkResponse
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

internal class UpdateKxEnvironmentNetworkOperationDeserializer : HttpDeserializer.NonStreaming<UpdateKxEnvironmentNetworkResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateKxEnvironmentNetworkResponse {
        // The error function never returns, so the builder below is only created for success
        // statuses; a null payload leaves every field unset.
        if (!call.response.status.isSuccess()) throwUpdateKxEnvironmentNetworkError(context, call, payload)

        val builder = UpdateKxEnvironmentNetworkResponse.Builder()
        if (payload != null) {
            deserializeUpdateKxEnvironmentNetworkOperationBody(builder, payload)
        }

        // correctErrors runs on the builder whether or not a body was parsed, and always before
        // build.
        builder.correctErrors()
        return builder.build()
    }
}

// Always throws: a known error code gives its modeled exception, any other a FinspaceException.
internal fun throwUpdateKxEnvironmentNetworkError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rewrapping the response with the already-read payload gives the exception deserializers and
    // setAseErrorMetadata the same body bytes to work from.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // When the headers and body yield no parseable error code, processing ends here with a
    // FinspaceException that keeps the parse failure as its cause.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // The code string picks the exception type. Unlike UpdateEnvironment, this operation also maps
    // LimitExceededException and ConflictException. A code outside these seven becomes a plain
    // FinspaceException that holds the server's message.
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
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Each descriptor pairs a wire key with its kind. The object descriptor built from them lets
 * findNextFieldIndex match incoming keys to these indexes in any order.
 */
internal fun deserializeUpdateKxEnvironmentNetworkOperationBody(builder: UpdateKxEnvironmentNetworkResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AVAILABILITYZONEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("availabilityZoneIds"))
    val AWSACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsAccountId"))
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
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AVAILABILITYZONEIDS_DESCRIPTOR)
        field(AWSACCOUNTID_DESCRIPTOR)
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
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The elements are collected into col0, and the list is assigned once
                // deserializeList has finished. A JSON null element, as in ["az1", null], throws
                // rather than being stored, and an empty array gives an empty list, not null.
                AVAILABILITYZONEIDS_DESCRIPTOR.index -> builder.availabilityZoneIds = run {
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(AVAILABILITYZONEIDS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'availabilityZoneIds'.")
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                    }
                    col0
                }
                AWSACCOUNTID_DESCRIPTOR.index -> builder.awsAccountId = deserializeString()
                // Timestamps are read as numeric seconds since the Unix epoch, so 1.5 means one
                // and a half seconds after it; updateTimestamp uses the same format.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Each DNS server entry is a nested object parsed in place by
                // deserializeCustomDnsServerDocument. As with the zone ids, a null entry throws
                // DeserializationException naming customDNSConfiguration.
                CUSTOMDNSCONFIGURATION_DESCRIPTOR.index -> builder.customDnsConfiguration = run {
                    val col1 = mutableListOf<CustomDnsServer>()
                    deserializer.deserializeList(CUSTOMDNSCONFIGURATION_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'customDNSConfiguration'.")
                            val el1 = deserializeCustomDnsServerDocument(deserializer)
                            col1.add(el1)
                        }
                    }
                    col1
                }
                DEDICATEDSERVICEACCOUNTID_DESCRIPTOR.index -> builder.dedicatedServiceAccountId = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The three enum fields arrive as plain strings and are converted by each enum's
                // fromValue. dnsStatus, status and tgwStatus each use a different enum type.
                DNSSTATUS_DESCRIPTOR.index -> builder.dnsStatus = DnsStatus.fromValue(deserializeString())
                ENVIRONMENTARN_DESCRIPTOR.index -> builder.environmentArn = deserializeString()
                ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                KMSKEYID_DESCRIPTOR.index -> builder.kmsKeyId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = EnvironmentStatus.fromValue(deserializeString())
                TGWSTATUS_DESCRIPTOR.index -> builder.tgwStatus = TgwStatus.fromValue(deserializeString())
                // The nested object is consumed in place by the transit gateway document
                // deserializer, which skips any keys it does not know.
                TRANSITGATEWAYCONFIGURATION_DESCRIPTOR.index -> builder.transitGatewayConfiguration = deserializeTransitGatewayConfigurationDocument(deserializer)
                UPDATETIMESTAMP_DESCRIPTOR.index -> builder.updateTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A null index marks the end of the object and is the only way out of the loop.
                // Keys outside the sixteen are skipped, and a repeated key reassigns its field, so
                // the later value wins.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

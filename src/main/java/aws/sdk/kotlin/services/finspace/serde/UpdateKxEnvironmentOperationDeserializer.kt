/*
 * Turns the HTTP response of the UpdateKxEnvironment call into either an
 * UpdateKxEnvironmentResponse or a thrown exception. The deserialize method checks the status code
 * first. A failing status goes to throwUpdateKxEnvironmentError, which reads the restJson1 error
 * code and passes the buffered call to the exception deserializer for that code. A successful body
 * goes to deserializeUpdateKxEnvironmentOperationBody, which walks the JSON object one key at a
 * time and fills a response builder. Nested custom DNS entries and the transit gateway
 * configuration are handed to separate document deserializers that read from the same
 * JsonDeserializer.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CustomDnsServer
import aws.sdk.kotlin.services.finspace.model.DnsStatus
import aws.sdk.kotlin.services.finspace.model.EnvironmentStatus
import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.TgwStatus
import aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentResponse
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
 * Holds no fields, so a single instance can serve any number of calls.
 */
class UpdateKxEnvironmentOperationDeserializer : HttpDeserializer.NonStreaming<UpdateKxEnvironmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateKxEnvironmentResponse {
        // The error path throws before the body is parsed as a success shape, even when there is
        // no body, so the builder is only filled for successful responses.
        if (!call.response.status.isSuccess()) throwUpdateKxEnvironmentError(context, call, payload)
        // When a successful response has no body, an empty response with every field unset is returned.
        return if (payload != null) {
            val builder = UpdateKxEnvironmentResponse.Builder()
            deserializeUpdateKxEnvironmentOperationBody(builder, payload)
            // This return leaves deserialize directly with the built response, so the outer return
            // only yields a value through the else branch.
            return builder.build()
        } else {
            UpdateKxEnvironmentResponse {}
        }
    }
}

private fun throwUpdateKxEnvironmentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body has already been read, so the wrapped response carries the buffered bytes for the
    // error deserializers below.
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the buffered response, so each exception deserializer below can read
    // the body again even though it was consumed once.
    val wrappedCall = call.copy(response = wrappedResponse)

    // Reads the error code and message from the headers and body; a body that is not valid JSON
    // ends up in the catch.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The parse failure is kept as the cause, so the original exception stays reachable from
        // the generic one.
        val e = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        // No error details are passed here because none could be parsed, so only response-level
        // metadata is attached.
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Codes are matched as exact strings; for example "ThrottlingException" selects
    // ThrottlingExceptionDeserializer, while a code not listed falls back to a generic
    // FinspaceException carrying only the server message.
    val e = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so every branch, the fallback included,
    // gets the parsed error details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

private fun deserializeUpdateKxEnvironmentOperationBody(builder: UpdateKxEnvironmentResponse.Builder, payload: ByteArray) {
    // The descriptors below are rebuilt on each call and live only for this one parse.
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
    // Each registered descriptor gets the index that findNextFieldIndex reports when its JSON key
    // is found, which is what the when branches below compare against.
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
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

    // The order of keys in the JSON does not matter, since each key is dispatched on its own; if a
    // key appears twice, the later value overwrites the builder field.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Returns the index of the next known key, null once the object ends, and some other
            // value for a key not registered above.
            when (findNextFieldIndex()) {
                AVAILABILITYZONEIDS_DESCRIPTOR.index -> builder.availabilityZoneIds =
                    deserializer.deserializeList(AVAILABILITYZONEIDS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // A JSON null inside the array is rejected rather than skipped; for
                            // example ["use1-az1", null] throws on its second element.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'availabilityZoneIds'.")
                            }
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                        col0
                    }
                AWSACCOUNTID_DESCRIPTOR.index -> builder.awsAccountId = deserializeString()
                // Expects a numeric epoch-seconds value, such as 1700000000 for a moment in
                // November 2023.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CUSTOMDNSCONFIGURATION_DESCRIPTOR.index -> builder.customDnsConfiguration =
                    deserializer.deserializeList(CUSTOMDNSCONFIGURATION_DESCRIPTOR) {
                        val col0 = mutableListOf<CustomDnsServer>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'customDNSConfiguration'.")
                            }
                            // Each array element is a whole JSON object, parsed by the
                            // CustomDnsServer document deserializer, which consumes that object
                            // before the next hasNextElement check.
                            val el0 = deserializeCustomDnsServerDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                DEDICATEDSERVICEACCOUNTID_DESCRIPTOR.index -> builder.dedicatedServiceAccountId = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // Enum fields arrive as plain JSON strings and are converted with fromValue; the
                // same applies to status and tgwStatus below.
                DNSSTATUS_DESCRIPTOR.index -> builder.dnsStatus = DnsStatus.fromValue(deserializeString())
                ENVIRONMENTARN_DESCRIPTOR.index -> builder.environmentArn = deserializeString()
                ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                KMSKEYID_DESCRIPTOR.index -> builder.kmsKeyId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = EnvironmentStatus.fromValue(deserializeString())
                TGWSTATUS_DESCRIPTOR.index -> builder.tgwStatus = TgwStatus.fromValue(deserializeString())
                // The nested object is read from the same deserializer, so the outer loop resumes
                // at the key that follows it.
                TRANSITGATEWAYCONFIGURATION_DESCRIPTOR.index -> builder.transitGatewayConfiguration = deserializeTransitGatewayConfigurationDocument(deserializer)
                UPDATETIMESTAMP_DESCRIPTOR.index -> builder.updateTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The end of the object stops the loop; any field that never appeared stays unset
                // on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

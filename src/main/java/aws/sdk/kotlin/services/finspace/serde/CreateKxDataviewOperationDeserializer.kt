/*
 * Turns the HTTP response of the create-dataview call into either a CreateKxDataviewResponse or a
 * thrown exception. CreateKxDataviewOperationDeserializer.deserialize checks the status first. On
 * a non-success status it hands off to throwCreateKxDataviewError, which reads the restJson1 error
 * code and picks a matching exception deserializer. On success it fills a response builder from
 * the JSON body through deserializeCreateKxDataviewOperationBody, then runs correctErrors before
 * build. Both paths work on the same already-read payload bytes.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxDataviewResponse
import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.KxAzMode
import aws.sdk.kotlin.services.finspace.model.KxDataviewStatus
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
 * Declared to return Nothing, so every path ends in a throw and callers need no code after calling
 * it.
 */
internal fun throwCreateKxDataviewError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes have already been read, so they are re-attached to a copy of the response
    // and call; the per-code deserializers and the error metadata then read the body from the
    // wrapped call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // The parsed code selects the exception type; for example, "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer. Any code not listed here becomes a plain FinspaceException
    // with the parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceException(errorDetails.message)
    }
    // Metadata is set after the exception is chosen, so every exception thrown from here carries
    // both the wrapped response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * The field descriptors are rebuilt on each call. The object descriptor links each field to the
 * index that findNextFieldIndex reports, and the when branches below match on those indexes rather
 * than on JSON key names.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "UNUSED_CHANGED_VALUE", "UNUSED_VARIABLE", "REDUNDANT_ELSE_IN_WHEN")
internal fun deserializeCreateKxDataviewOperationBody(builder: CreateKxDataviewResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        val AUTOUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("autoUpdate"))
        val AVAILABILITYZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("availabilityZoneId"))
        val AZMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("azMode"))
        val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
        // Both timestamps are read as numeric epoch seconds, not as date strings.
        val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
        val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseName"))
        val DATAVIEWNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewName"))
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
        val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
        val LASTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTimestamp"))
        val READWRITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("readWrite"))
        val SEGMENTCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("segmentConfigurations"))
        val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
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
            loop@while(true) {
                // Fields are handled in whatever order the JSON gives them. A null index ends the
                // object, and keys with no descriptor are skipped instead of failing the parse.
                when(findNextFieldIndex()) {
                    AUTOUPDATE_DESCRIPTOR.index -> builder.autoUpdate = deserializeBoolean()
                    AVAILABILITYZONEID_DESCRIPTOR.index -> builder.availabilityZoneId = deserializeString()
                    // The enum is read as a string and then converted by KxAzMode.fromValue;
                    // status follows the same pattern.
                    AZMODE_DESCRIPTOR.index -> builder.azMode = KxAzMode.fromValue(deserializeString())
                    CHANGESETID_DESCRIPTOR.index -> builder.changesetId = deserializeString()
                    CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    DATABASENAME_DESCRIPTOR.index -> builder.databaseName = deserializeString()
                    DATAVIEWNAME_DESCRIPTOR.index -> builder.dataviewName = deserializeString()
                    DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                    ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                    LASTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.lastModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    READWRITE_DESCRIPTOR.index -> builder.readWrite = deserializeBoolean()
                    SEGMENTCONFIGURATIONS_DESCRIPTOR.index -> {
                        // Elements are gathered into a fresh list and assigned to the builder only
                        // after the whole array is read, so a failure partway leaves the builder's
                        // earlier value untouched.
                        val toBuild = mutableListOf<aws.sdk.kotlin.services.finspace.model.KxDataviewSegmentConfiguration>()
                    deserializer.deserializeList(SEGMENTCONFIGURATIONS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // A JSON null inside the array is rejected with a
                                // DeserializationException rather than being dropped, so the list
                                // never holds null entries.
                                val el0 = if (nextHasValue()) {
                                    deserializeKxDataviewSegmentConfigurationDocument(deserializer)
                                } else throw DeserializationException("Invalid server response, missing required field from 'segmentConfigurations'.")

                                toBuild.add(el0)
                            }
                        }
                        builder.segmentConfigurations = toBuild
                    }
                    STATUS_DESCRIPTOR.index -> builder.status = KxDataviewStatus.fromValue(deserializeString())
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }

/**
 * Response deserializer for the non-streaming create-dataview call; it is the only caller of the
 * two functions above.
 */
internal class CreateKxDataviewOperationDeserializer : HttpDeserializer.NonStreaming<CreateKxDataviewResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateKxDataviewResponse {
        // The error path never returns, so the builder code below runs only for success statuses.
        if (!call.response.status.isSuccess()) throwCreateKxDataviewError(context, call, payload)

        val builder = CreateKxDataviewResponse.Builder()
        // With a null payload, the builder keeps its default values.
        if (payload != null) {
            deserializeCreateKxDataviewOperationBody(builder, payload)
        }

        // correctErrors runs even when no body was parsed, so an empty success response still goes
        // through it before build.
        builder.correctErrors()
        return builder.build()
    }
}

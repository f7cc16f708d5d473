/*
 * Turns the HTTP response of the create-cluster call into a CreateKxClusterResponse or throws.
 * CreateKxClusterOperationDeserializer.deserialize checks the status first, and any non-success
 * status goes to throwCreateKxClusterError, which never returns, so the body reader runs only on
 * success responses. throwCreateKxClusterError reads the restJson1 error code and picks a modeled
 * exception deserializer for it. deserializeCreateKxClusterOperationBody walks the JSON object key
 * by key and writes each known field into the response builder. Nested structures and list
 * elements go to per-type Document readers that read from the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxClusterResponse
import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.KxAzMode
import aws.sdk.kotlin.services.finspace.model.KxCacheStorageConfiguration
import aws.sdk.kotlin.services.finspace.model.KxClusterStatus
import aws.sdk.kotlin.services.finspace.model.KxClusterType
import aws.sdk.kotlin.services.finspace.model.KxCommandLineArgument
import aws.sdk.kotlin.services.finspace.model.KxDatabaseConfiguration
import aws.sdk.kotlin.services.finspace.model.Volume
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
 * Has no fields, and each call makes its own builder, so one instance can handle many responses.
 */
class CreateKxClusterOperationDeserializer : HttpDeserializer.NonStreaming<CreateKxClusterResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ) : CreateKxClusterResponse {
        // This check must come before any body reading, because an error body has a different
        // shape. The throw function returns Nothing, so control never falls through to the builder
        // on an error.
        if (!call.response.status.isSuccess()) {
            throwCreateKxClusterError(context, call, payload)
        }

        val builder = CreateKxClusterResponse.Builder()
        // A null payload leaves every field unset instead of failing; an empty object such as {}
        // has the same result through the loop below.
        if (payload != null)
            deserializeCreateKxClusterOperationBody(builder, payload)

        // Runs on every success path, including when no body was read, so build() always sees the
        // builder after this step.
        builder.correctErrors()
        
        return builder.build()
    } 
}

/**
 * Always throws. payload is the body that was already read, and it is reused both for the
 * error-code lookup and by the deserializer chosen for that code.
 */
internal fun throwCreateKxClusterError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedCall is the original call with only its response swapped for one that carries
    // payload. The modeled deserializers below receive it, so they see the same body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Reads the error code and message from the headers and the JSON body. Any exception here
        // becomes a FinspaceException that keeps the parse failure as its cause and still gets
        // response metadata.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Each known code maps to one deserializer, which returns its exception instead of throwing
    // it. For example, code "ThrottlingException" takes the ThrottlingExceptionDeserializer
    // result. An unknown or missing code falls to a plain FinspaceException that carries the
    // service message.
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

    // Metadata is attached here, after the when, so whichever exception was chosen gets it from
    // this one place.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * The descriptors are rebuilt on every call. Registering them in OBJ_DESCRIPTOR gives each one the
 * index that findNextFieldIndex returns when a JSON key equals its JsonSerialName.
 */
internal fun deserializeCreateKxClusterOperationBody(builder: CreateKxClusterResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each name must match the server's JSON key exactly, including case; a key that matches no
    // descriptor is skipped rather than failed.
    val AUTOSCALINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("autoScalingConfiguration"))
    val AVAILABILITYZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("availabilityZoneId"))
    val AZMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("azMode"))
    val CACHESTORAGECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("cacheStorageConfigurations"))
    val CAPACITYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("capacityConfiguration"))
    val CLUSTERDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterDescription"))
    val CLUSTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterName"))
    val CLUSTERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("clusterType"))
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("code"))
    val COMMANDLINEARGUMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("commandLineArguments"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
    val DATABASES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("databases"))
    val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
    val EXECUTIONROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionRole"))
    val INITIALIZATIONSCRIPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("initializationScript"))
    val LASTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTimestamp"))
    val RELEASELABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("releaseLabel"))
    val SAVEDOWNSTORAGECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("savedownStorageConfiguration"))
    val SCALINGGROUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("scalingGroupConfiguration"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val TICKERPLANTLOGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tickerplantLogConfiguration"))
    val VOLUMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("volumes"))
    val VPCCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vpcConfiguration"))
    // Registration order sets each descriptor's index, and the when branches below match on that
    // index rather than on the key text.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(AUTOSCALINGCONFIGURATION_DESCRIPTOR)
                field(AVAILABILITYZONEID_DESCRIPTOR)
                field(AZMODE_DESCRIPTOR)
                field(CACHESTORAGECONFIGURATIONS_DESCRIPTOR)
                field(CAPACITYCONFIGURATION_DESCRIPTOR)
                field(CLUSTERDESCRIPTION_DESCRIPTOR)
                field(CLUSTERNAME_DESCRIPTOR)
                field(CLUSTERTYPE_DESCRIPTOR)
                field(CODE_DESCRIPTOR)
                field(COMMANDLINEARGUMENTS_DESCRIPTOR)
                field(CREATEDTIMESTAMP_DESCRIPTOR)
                field(DATABASES_DESCRIPTOR)
                field(ENVIRONMENTID_DESCRIPTOR)
                field(EXECUTIONROLE_DESCRIPTOR)
                field(INITIALIZATIONSCRIPT_DESCRIPTOR)
                field(LASTMODIFIEDTIMESTAMP_DESCRIPTOR)
                field(RELEASELABEL_DESCRIPTOR)
                field(SAVEDOWNSTORAGECONFIGURATION_DESCRIPTOR)
                field(SCALINGGROUPCONFIGURATION_DESCRIPTOR)
                field(STATUS_DESCRIPTOR)
                field(STATUSREASON_DESCRIPTOR)
                field(TICKERPLANTLOGCONFIGURATION_DESCRIPTOR)
                field(VOLUMES_DESCRIPTOR)
                field(VPCCONFIGURATION_DESCRIPTOR)
            }

        // Each pass reads one key, until findNextFieldIndex returns null at the end of the object.
        // Keys may arrive in any order. If a key appears twice, the later value overwrites the
        // builder field. A key that never appears leaves its field null.
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while(true) {
                when(findNextFieldIndex()) {
                    // Nested objects are read by the shared deserializer, which carries on from
                    // this key's value, so the loop resumes at the next key.
                    AUTOSCALINGCONFIGURATION_DESCRIPTOR.index -> builder.autoScalingConfiguration = deserializeAutoScalingConfigurationDocument(deserializer)
                    AVAILABILITYZONEID_DESCRIPTOR.index -> builder.availabilityZoneId = deserializeString()
                    // The enum is built from the raw string with fromValue; the string is not
                    // checked at this point.
                    AZMODE_DESCRIPTOR.index -> builder.azMode = KxAzMode.fromValue(deserializeString())
                    // A JSON array becomes a new list in element order; [] gives an empty list,
                    // not null.
                    CACHESTORAGECONFIGURATIONS_DESCRIPTOR.index -> builder.cacheStorageConfigurations = run {
                    val col0 = mutableListOf<KxCacheStorageConfiguration>()
                    deserializer.deserializeList(CACHESTORAGECONFIGURATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element, as in [{...}, null], aborts the whole response with
                            // DeserializationException instead of storing a null.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'cacheStorageConfigurations'.")
                            val el0 = deserializeKxCacheStorageConfigurationDocument(deserializer)
                        col0.add(el0)
                    }
                    }
                    col0
                }
                    CAPACITYCONFIGURATION_DESCRIPTOR.index -> builder.capacityConfiguration = deserializeCapacityConfigurationDocument(deserializer)
                    CLUSTERDESCRIPTION_DESCRIPTOR.index -> builder.clusterDescription = deserializeString()
                    CLUSTERNAME_DESCRIPTOR.index -> builder.clusterName = deserializeString()
                    CLUSTERTYPE_DESCRIPTOR.index -> builder.clusterType = KxClusterType.fromValue(deserializeString())
                    CODE_DESCRIPTOR.index -> builder.code = deserializeCodeConfigurationDocument(deserializer)
                    COMMANDLINEARGUMENTS_DESCRIPTOR.index -> builder.commandLineArguments = run {
                    val col1 = mutableListOf<KxCommandLineArgument>()
                    deserializer.deserializeList(COMMANDLINEARGUMENTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'commandLineArguments'.")
                            val el1 = deserializeKxCommandLineArgumentDocument(deserializer)
                        col1.add(el1)
                    }
                    }
                    col1
                }
                    // The value is read as seconds since the Unix epoch, so 90 means 90 seconds
                    // after the epoch.
                    CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    DATABASES_DESCRIPTOR.index -> builder.databases = run {
                    val col2 = mutableListOf<KxDatabaseConfiguration>()
                    deserializer.deserializeList(DATABASES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'databases'.")
                            val el2 = deserializeKxDatabaseConfigurationDocument(deserializer)
                        col2.add(el2)
                    }
                    }
                    col2
                }
                    ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                    EXECUTIONROLE_DESCRIPTOR.index -> builder.executionRole = deserializeString()
                    INITIALIZATIONSCRIPT_DESCRIPTOR.index -> builder.initializationScript = deserializeString()
                    // Uses the same epoch-seconds format as createdTimestamp.
                    LASTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.lastModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    RELEASELABEL_DESCRIPTOR.index -> builder.releaseLabel = deserializeString()
                    SAVEDOWNSTORAGECONFIGURATION_DESCRIPTOR.index -> builder.savedownStorageConfiguration = deserializeKxSavedownStorageConfigurationDocument(deserializer)
                    SCALINGGROUPCONFIGURATION_DESCRIPTOR.index -> builder.scalingGroupConfiguration = deserializeKxScalingGroupConfigurationDocument(deserializer)
                    STATUS_DESCRIPTOR.index -> builder.status = KxClusterStatus.fromValue(deserializeString())
                    STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                    TICKERPLANTLOGCONFIGURATION_DESCRIPTOR.index -> builder.tickerplantLogConfiguration = deserializeTickerplantLogConfigurationDocument(deserializer)
                    VOLUMES_DESCRIPTOR.index -> builder.volumes = run {
                    val col3 = mutableListOf<Volume>()
                    deserializer.deserializeList(VOLUMES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'volumes'.")
                            val el3 = deserializeVolumeDocument(deserializer)
                        col3.add(el3)
                    }
                    }
                    col3
                }
                    VPCCONFIGURATION_DESCRIPTOR.index -> builder.vpcConfiguration = deserializeVpcConfigurationDocument(deserializer)
                    // null means no keys remain and ends the loop. Any other unmatched index, such
                    // as one for an unrecognised key, goes to skipValue, which consumes that value
                    // so the next key can be read.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
}

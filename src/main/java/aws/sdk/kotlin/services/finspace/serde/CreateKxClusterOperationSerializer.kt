/*
 * Builds the HTTP request for the create-cluster call from a CreateKxClusterRequest. serialize
 * sets POST and the /kx/environments/{environmentId}/clusters path, then gets the JSON body from
 * serializeCreateKxClusterOperationBody and attaches it. The body writer emits only non-null
 * request fields and hands nested structures and list elements to per-type Document serializers.
 * It always writes a clientToken, taking one from the context's idempotency token provider when
 * the request has none. environmentId goes only in the path and never in the body.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxClusterRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Has no fields; each call builds a fresh HttpRequestBuilder.
 */
class CreateKxClusterOperationSerializer : HttpSerializer.NonStreaming<CreateKxClusterRequest> {
    override fun serialize(context: ExecutionContext, input: CreateKxClusterRequest) : HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        // Fixed segments use path encoding, and the environment id uses label encoding. For id
        // "env1" the result is /kx/environments/env1/clusters.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("kx"))
            add(PercentEncoding.path.encode("environments"))
            // A null environmentId makes requireNotNull throw IllegalArgumentException with this
            // message before any body is built, because the path cannot be formed without it.
            add(PercentEncoding.smithyLabel.encode(requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }))
            add(PercentEncoding.path.encode("clusters"))
        }

        // context is passed so the body writer can reach the idempotency token provider when it
        // needs to generate a clientToken.
        val payload = serializeCreateKxClusterOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing leaves any value that is
        // already present.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")


        return builder
    }
}

/**
 * Unlike the response reader, this descriptor list includes clientToken and leaves out status,
 * statusReason, the timestamps and environmentId.
 */
internal fun serializeCreateKxClusterOperationBody(context: ExecutionContext, input: CreateKxClusterRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each JsonSerialName is the exact key written into the JSON body.
    val AUTOSCALINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("autoScalingConfiguration"))
    val AVAILABILITYZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("availabilityZoneId"))
    val AZMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("azMode"))
    val CACHESTORAGECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("cacheStorageConfigurations"))
    val CAPACITYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("capacityConfiguration"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CLUSTERDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterDescription"))
    val CLUSTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterName"))
    val CLUSTERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("clusterType"))
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("code"))
    val COMMANDLINEARGUMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("commandLineArguments"))
    val DATABASES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("databases"))
    val EXECUTIONROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionRole"))
    val INITIALIZATIONSCRIPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("initializationScript"))
    val RELEASELABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("releaseLabel"))
    val SAVEDOWNSTORAGECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("savedownStorageConfiguration"))
    val SCALINGGROUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("scalingGroupConfiguration"))
    val TICKERPLANTLOGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tickerplantLogConfiguration"))
    val VOLUMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("volumes"))
    val VPCCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vpcConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOSCALINGCONFIGURATION_DESCRIPTOR)
        field(AVAILABILITYZONEID_DESCRIPTOR)
        field(AZMODE_DESCRIPTOR)
        field(CACHESTORAGECONFIGURATIONS_DESCRIPTOR)
        field(CAPACITYCONFIGURATION_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CLUSTERDESCRIPTION_DESCRIPTOR)
        field(CLUSTERNAME_DESCRIPTOR)
        field(CLUSTERTYPE_DESCRIPTOR)
        field(CODE_DESCRIPTOR)
        field(COMMANDLINEARGUMENTS_DESCRIPTOR)
        field(DATABASES_DESCRIPTOR)
        field(EXECUTIONROLE_DESCRIPTOR)
        field(INITIALIZATIONSCRIPT_DESCRIPTOR)
        field(RELEASELABEL_DESCRIPTOR)
        field(SAVEDOWNSTORAGECONFIGURATION_DESCRIPTOR)
        field(SCALINGGROUPCONFIGURATION_DESCRIPTOR)
        field(TICKERPLANTLOGCONFIGURATION_DESCRIPTOR)
        field(VOLUMES_DESCRIPTOR)
        field(VPCCONFIGURATION_DESCRIPTOR)
    }
    // Fields are written in the order of these statements, and a null field is left out of the
    // object rather than written as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.autoScalingConfiguration?.let { field(AUTOSCALINGCONFIGURATION_DESCRIPTOR, it, ::serializeAutoScalingConfigurationDocument) }
        input.availabilityZoneId?.let { field(AVAILABILITYZONEID_DESCRIPTOR, it) }
        // Enum fields are written as their string value.
        input.azMode?.let { field(AZMODE_DESCRIPTOR, it.value) }
        // A non-null list is written as an array in iteration order, even when it is empty. Each
        // element is wrapped with its Document serializer, so its object is written inline.
        input.cacheStorageConfigurations?.let {
            listField(CACHESTORAGECONFIGURATIONS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeKxCacheStorageConfigurationDocument))
                }
            }
        }
        input.capacityConfiguration?.let { field(CAPACITYCONFIGURATION_DESCRIPTOR, it, ::serializeCapacityConfigurationDocument) }
        // clientToken is the only field that is never left out. A token from the caller is sent as
        // given; otherwise a new one is generated during this serialization.
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
        input.clusterDescription?.let { field(CLUSTERDESCRIPTION_DESCRIPTOR, it) }
        input.clusterName?.let { field(CLUSTERNAME_DESCRIPTOR, it) }
        input.clusterType?.let { field(CLUSTERTYPE_DESCRIPTOR, it.value) }
        input.code?.let { field(CODE_DESCRIPTOR, it, ::serializeCodeConfigurationDocument) }
        input.commandLineArguments?.let {
            listField(COMMANDLINEARGUMENTS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeKxCommandLineArgumentDocument))
                }
            }
        }
        input.databases?.let {
            listField(DATABASES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeKxDatabaseConfigurationDocument))
                }
            }
        }
        input.executionRole?.let { field(EXECUTIONROLE_DESCRIPTOR, it) }
        input.initializationScript?.let { field(INITIALIZATIONSCRIPT_DESCRIPTOR, it) }
        input.releaseLabel?.let { field(RELEASELABEL_DESCRIPTOR, it) }
        input.savedownStorageConfiguration?.let { field(SAVEDOWNSTORAGECONFIGURATION_DESCRIPTOR, it, ::serializeKxSavedownStorageConfigurationDocument) }
        input.scalingGroupConfiguration?.let { field(SCALINGGROUPCONFIGURATION_DESCRIPTOR, it, ::serializeKxScalingGroupConfigurationDocument) }
        input.tickerplantLogConfiguration?.let { field(TICKERPLANTLOGCONFIGURATION_DESCRIPTOR, it, ::serializeTickerplantLogConfigurationDocument) }
        input.volumes?.let {
            listField(VOLUMES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeVolumeDocument))
                }
            }
        }
        input.vpcConfiguration?.let { field(VPCCONFIGURATION_DESCRIPTOR, it, ::serializeVpcConfigurationDocument) }
    }
    // Returns the finished JSON bytes, which serialize wraps in an HttpBody.
    return serializer.toByteArray()
}

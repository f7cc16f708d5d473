/*
 * Builds the PUT request for UpdateKxEnvironmentNetwork. The environment id goes into the path
 * /kx/environments/{environmentId}/network, and the transit gateway configuration, custom DNS
 * servers and client token go into a JSON body. serialize requires environmentId first, then calls
 * serializeUpdateKxEnvironmentNetworkOperationBody, whose bytes become the request body.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentNetworkRequest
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

internal class UpdateKxEnvironmentNetworkOperationSerializer : HttpSerializer.NonStreaming<UpdateKxEnvironmentNetworkRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateKxEnvironmentNetworkRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // A null environmentId fails at once with IllegalArgumentException, since the path cannot
        // be built without it.
        val environmentId = requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("kx"))
            add(PercentEncoding.path.encode("environments"))
            // The id is encoded with the label rules rather than the path rules used for the fixed
            // segments, because it is the only caller-supplied part of the path.
            add(PercentEncoding.smithyLabel.encode(environmentId))
            add(PercentEncoding.path.encode("network"))
        }

        val payload = serializeUpdateKxEnvironmentNetworkOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already on the builder and only fills in
        // application/json when there is none.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeUpdateKxEnvironmentNetworkOperationBody(context: ExecutionContext, input: UpdateKxEnvironmentNetworkRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CUSTOMDNSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("customDNSConfiguration"))
    val TRANSITGATEWAYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("transitGatewayConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CUSTOMDNSCONFIGURATION_DESCRIPTOR)
        field(TRANSITGATEWAYCONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null configuration or DNS list leaves its key out; non-null nested values are written
        // by their document serializers.
        input.transitGatewayConfiguration?.let { field(TRANSITGATEWAYCONFIGURATION_DESCRIPTOR, it, ::serializeTransitGatewayConfigurationDocument) }
        input.customDnsConfiguration?.let {
            listField(CUSTOMDNSCONFIGURATION_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeCustomDnsServerDocument))
                }
            }
        }
        // clientToken is always written: the caller's value when one is given, otherwise a token
        // from the idempotencyTokenProvider in the execution context.
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
    }
    return serializer.toByteArray()
}

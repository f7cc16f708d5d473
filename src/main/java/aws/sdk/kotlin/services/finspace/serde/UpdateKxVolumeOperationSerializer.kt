/*
 * Builds the PATCH request for UpdateKxVolume. The URL path is
 * kx/environments/{environmentId}/kxvolumes/{volumeName}, filled from two request fields, and the
 * body is a JSON object built by serializeUpdateKxVolumeOperationBody. The serializer class
 * assembles the path first, so a missing label fails before any body is produced.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.UpdateKxVolumeRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateKxVolumeOperationSerializer : HttpSerializer.NonStreaming<UpdateKxVolumeRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateKxVolumeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH

        // Fixed segments use path encoding and the two labels use smithyLabel encoding. A null
        // environmentId or volumeName throws IllegalArgumentException.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("kx"))
            add(PercentEncoding.path.encode("environments"))
            add(PercentEncoding.smithyLabel.encode(input.environmentId ?: throw IllegalArgumentException("environmentId is bound to the URI and must not be null")))
            add(PercentEncoding.path.encode("kxvolumes"))
            add(PercentEncoding.smithyLabel.encode(input.volumeName ?: throw IllegalArgumentException("volumeName is bound to the URI and must not be null")))
        }

        val payload = serializeUpdateKxVolumeOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when the body is non-empty and no Content-Type header was
        // already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

/**
 * Writes description and nas1Configuration only when they are non-null. clientToken is always
 * written.
 */
internal fun serializeUpdateKxVolumeOperationBody(context: ExecutionContext, input: UpdateKxVolumeRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAS1CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("nas1Configuration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAS1CONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            // With no client-supplied token, one is generated from the context's
            // idempotencyTokenProvider, so every request body carries a clientToken.
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
        // The nested configuration is written through the shared KxNas1Configuration document
        // serializer.
        input.nas1Configuration?.let { field(NAS1CONFIGURATION_DESCRIPTOR, it, ::serializeKxNas1ConfigurationDocument) }
    }
    return serializer.toByteArray()
}

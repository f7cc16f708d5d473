/*
 * Builds the HTTP PUT request for updating a kx dataview. The three identifiers environmentId,
 * databaseName and dataviewName go only into the URI path, under
 * kx/environments/…/databases/…/dataviews/…. The remaining input goes into a JSON body written by
 * serializeUpdateKxDataviewOperationBody. That body always carries a clientToken, taken from the
 * input or generated by the context's idempotency token provider.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.UpdateKxDataviewRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateKxDataviewOperationSerializer : HttpSerializer.NonStreaming<UpdateKxDataviewRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateKxDataviewRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The require checks throw IllegalArgumentException before any path segment is added,
            // and they smart-cast the three identifiers to non-null for the encode calls below.
            require(input.environmentId != null) { "environmentId is bound to the URI and must not be null" }
            require(input.databaseName != null) { "databaseName is bound to the URI and must not be null" }
            require(input.dataviewName != null) { "dataviewName is bound to the URI and must not be null" }
            // Fixed segments use path encoding, while the three identifiers use label encoding, so
            // a value's special characters are escaped within its own segment.
            path.encodedSegments {
                add(PercentEncoding.path.encode("kx"))
                add(PercentEncoding.path.encode("environments"))
                add(PercentEncoding.smithyLabel.encode(input.environmentId))
                add(PercentEncoding.path.encode("databases"))
                add(PercentEncoding.smithyLabel.encode(input.databaseName))
                add(PercentEncoding.path.encode("dataviews"))
                add(PercentEncoding.smithyLabel.encode(input.dataviewName))
            }
        }
        val payload = serializeUpdateKxDataviewOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already present on the builder, and the header is
        // added only when the body is non-empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Writes only description, changesetId, segmentConfigurations and clientToken; the identifiers are
 * never repeated in the body.
 */
internal fun serializeUpdateKxDataviewOperationBody(context: ExecutionContext, input: UpdateKxDataviewRequest): ByteArray {
    val serializer = JsonSerializer()
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val SEGMENTCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("segmentConfigurations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGESETID_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(SEGMENTCONFIGURATIONS_DESCRIPTOR)
    }
    // Null optional fields are left out entirely rather than written as JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.changesetId?.let { field(CHANGESETID_DESCRIPTOR, it) }
        // Each configuration is written through serializeKxDataviewSegmentConfigurationDocument,
        // and an empty list produces an empty JSON array.
        input.segmentConfigurations?.let {
            listField(SEGMENTCONFIGURATIONS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeKxDataviewSegmentConfigurationDocument))
                }
            }
        }
        // clientToken is written on every call; when the input has none, a new token is generated
        // each time this function runs.
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
    }
    return serializer.toByteArray()
}

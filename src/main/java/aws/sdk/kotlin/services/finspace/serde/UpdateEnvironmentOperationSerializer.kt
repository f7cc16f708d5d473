/*
 * Builds the HTTP request for updating an environment. `serialize` makes a PUT to a path formed
 * from the fixed "environment" segment and the environment id as a label. It then hands the
 * request to `serializeUpdateEnvironmentOperationBody`, which turns the optional fields into JSON
 * bytes that become the request body. A Content-Type of application/json is added only for a
 * non-empty body, and only when no Content-Type header is already set.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.UpdateEnvironmentRequest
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

class UpdateEnvironmentOperationSerializer : HttpSerializer.NonStreaming<UpdateEnvironmentRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateEnvironmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // A null id fails here with IllegalArgumentException, before any path segment is added,
        // because the URI cannot be formed without it.
        val environmentId = requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("environment"))
            // The id is a label value, so it goes through the label encoding; the fixed segment
            // above uses the plain path encoding.
            add(PercentEncoding.smithyLabel.encode(environmentId))
        }

        val payload = serializeUpdateEnvironmentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type that is already on the builder and adds
        // application/json only when none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * The descriptors are rebuilt on every call. Each null property is skipped, so a request with
 * every field null still yields a JSON object with no members.
 */
internal fun serializeUpdateEnvironmentOperationBody(context: ExecutionContext, input: UpdateEnvironmentRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val FEDERATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("federationMode"))
    val FEDERATIONPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("federationParameters"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(FEDERATIONMODE_DESCRIPTOR)
        field(FEDERATIONPARAMETERS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // The enum is written as its `value` string, not as the Kotlin constant name.
        input.federationMode?.let { field(FEDERATIONMODE_DESCRIPTOR, it.value) }
        // The nested structure is written by `serializeFederationParametersDocument`, which
        // receives this same serializer.
        input.federationParameters?.let { field(FEDERATIONPARAMETERS_DESCRIPTOR, it, ::serializeFederationParametersDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

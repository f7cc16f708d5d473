/*
 * Builds the HTTP request that replaces a kdb cluster's code configuration. `serialize` checks
 * that both URI labels are present and builds a seven-segment PUT path from them. It then takes
 * the JSON body from `serializeUpdateKxClusterCodeConfigurationOperationBody` and sets
 * Content-Type only for a non-empty body when none is already set. The body function reads the
 * execution context to fill in a client token when the caller supplied none.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.UpdateKxClusterCodeConfigurationRequest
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

class UpdateKxClusterCodeConfigurationOperationSerializer : HttpSerializer.NonStreaming<UpdateKxClusterCodeConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateKxClusterCodeConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // Both labels are checked before the path is built. environmentId is checked first, so
        // when both are null the error names environmentId.
        val environmentId = requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
        val clusterName = requireNotNull(input.clusterName) { "clusterName is bound to the URI and must not be null" }
        // Example: environmentId "env1" and clusterName "c1" give
        // /kx/environments/env1/clusters/c1/configuration/code.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("kx"))
            add(PercentEncoding.path.encode("environments"))
            add(PercentEncoding.smithyLabel.encode(environmentId))
            add(PercentEncoding.path.encode("clusters"))
            add(PercentEncoding.smithyLabel.encode(clusterName))
            add(PercentEncoding.path.encode("configuration"))
            add(PercentEncoding.path.encode("code"))
        }

        val payload = serializeUpdateKxClusterCodeConfigurationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Like the environment serializer, this keeps a caller-set Content-Type and adds
        // application/json only when it is absent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Keys are written in the order of the calls below: clientToken, code, initializationScript, then
 * commandLineArguments. This differs from the descriptor order. Null optional fields other than
 * clientToken are left out.
 */
internal fun serializeUpdateKxClusterCodeConfigurationOperationBody(context: ExecutionContext, input: UpdateKxClusterCodeConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("code"))
    val COMMANDLINEARGUMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("commandLineArguments"))
    val INITIALIZATIONSCRIPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("initializationScript"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CODE_DESCRIPTOR)
        field(COMMANDLINEARGUMENTS_DESCRIPTOR)
        field(INITIALIZATIONSCRIPT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // clientToken is always written. When the caller gave none, a new token comes from the
        // context's idempotency token provider each time this function runs.
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
        // `code` is a nested structure written by `serializeCodeConfigurationDocument`.
        input.code?.let { field(CODE_DESCRIPTOR, it, ::serializeCodeConfigurationDocument) }
        input.initializationScript?.let { field(INITIALIZATIONSCRIPT_DESCRIPTOR, it) }
        // A null list is omitted, but an empty list still produces an empty JSON array. Each
        // element is written in list order through `serializeKxCommandLineArgumentDocument`.
        input.commandLineArguments?.let {
            listField(COMMANDLINEARGUMENTS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeKxCommandLineArgumentDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}

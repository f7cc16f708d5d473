/*
 * Builds the HTTP request that creates a Kx changeset. The serializer sets POST and puts the
 * environment id and database name as percent-encoded segments of
 * /kx/environments/{environmentId}/databases/{databaseName}/changesets. It then passes body
 * encoding to serializeCreateKxChangesetOperationBody. That function writes a JSON object with the
 * change requests, each through serializeChangeRequestDocument, and a client token, generating one
 * when the caller gave none. The resulting bytes become the request body.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxChangesetRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateKxChangesetOperationSerializer : HttpSerializer.NonStreaming<CreateKxChangesetRequest> {
    override fun serialize(context: ExecutionContext, input: CreateKxChangesetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Both labels are checked before any path is built: a null throws IllegalArgumentException
        // with the message shown, and no request is returned.
        val environmentId = requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
        val databaseName = requireNotNull(input.databaseName) { "databaseName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("kx"))
            add(PercentEncoding.path.encode("environments"))
            add(PercentEncoding.smithyLabel.encode(environmentId))
            add(PercentEncoding.path.encode("databases"))
            add(PercentEncoding.smithyLabel.encode(databaseName))
            add(PercentEncoding.path.encode("changesets"))
        }

        val payload = serializeCreateKxChangesetOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Because setMissing is used, a Content-Type already on the builder is kept; a JSON type
        // is added only when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateKxChangesetOperationBody(context: ExecutionContext, input: CreateKxChangesetRequest): ByteArray {
    val serializer = JsonSerializer()
    val CHANGEREQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("changeRequests"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGEREQUESTS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null list leaves changeRequests out of the JSON entirely, while an empty list writes
        // an empty array.
        input.changeRequests?.let { 
            listField(CHANGEREQUESTS_DESCRIPTOR) {
                for (el0 in input.changeRequests) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeChangeRequestDocument))
                }
            }
        }
        // A missing client token is replaced by a generated idempotency token
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
        
        endStruct()
    }
    return serializer.toByteArray()
}

package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxClusterRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateKxClusterOperationSerializer : HttpSerializer.NonStreaming<CreateKxClusterRequest> {
    override fun serialize(context: ExecutionContext, input: CreateKxClusterRequest) : HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("kx"))
            add(PercentEncoding.path.encode("environments"))
            // environmentId fills a path label and is encoded as one segment, giving
            // /kx/environments/{environmentId}/clusters. A null id fails here with
            // IllegalArgumentException before any request is sent.
            add(PercentEncoding.smithyLabel.encode(requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }))
            add(PercentEncoding.path.encode("clusters"))
        }

        val payload = serializeCreateKxClusterOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already on the builder. An empty body gets no
        // Content-Type header.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")


        return builder
    }
}

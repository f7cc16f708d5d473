package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.UpdateKxVolumeRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateKxVolumeOperationSerializer : HttpSerializer.NonStreaming<UpdateKxVolumeRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateKxVolumeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH

        // The path becomes /kx/environments/{environmentId}/kxvolumes/{volumeName}.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("kx"))
            add(PercentEncoding.path.encode("environments"))
            // Label encoding keeps the ID within one segment. A null ID throws before any request
            // is built.
            add(PercentEncoding.smithyLabel.encode(input.environmentId ?: throw IllegalArgumentException("environmentId is bound to the URI and must not be null")))
            add(PercentEncoding.path.encode("kxvolumes"))
            add(PercentEncoding.smithyLabel.encode(input.volumeName ?: throw IllegalArgumentException("volumeName is bound to the URI and must not be null")))
        }

        val payload = serializeUpdateKxVolumeOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only added when a body exists, and setMissing keeps a value that was
        // already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

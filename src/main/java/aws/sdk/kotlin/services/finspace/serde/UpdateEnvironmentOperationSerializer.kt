package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.UpdateEnvironmentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializes UpdateEnvironmentRequest as a PUT to /environment/{environmentId} with a JSON body.
 */
class UpdateEnvironmentOperationSerializer : HttpSerializer.NonStreaming<UpdateEnvironmentRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateEnvironmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // environmentId fills a path segment, so a null value throws IllegalArgumentException
        // here, before any request is sent.
        val environmentId = requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("environment"))
            add(PercentEncoding.smithyLabel.encode(environmentId))
        }

        val complexInput = serializeUpdateEnvironmentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(complexInput)
        // setMissing keeps any Content-Type the caller already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

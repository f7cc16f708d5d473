package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxChangesetRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateKxChangesetOperationSerializer : HttpSerializer.NonStreaming<CreateKxChangesetRequest> {
    override fun serialize(context: ExecutionContext, input: CreateKxChangesetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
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
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

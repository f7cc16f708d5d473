package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxDataviewRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateKxDataviewOperationSerializer : HttpSerializer.NonStreaming<CreateKxDataviewRequest> {
    override fun serialize(context: ExecutionContext, input: CreateKxDataviewRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Both ids form part of the path, so a missing one fails here before any request is built.
        val environmentId = input.environmentId
            ?: throw IllegalArgumentException("environmentId is bound to the URI and must not be null")
        val databaseName = input.databaseName
            ?: throw IllegalArgumentException("databaseName is bound to the URI and must not be null")
        // Builds the path /kx/environments/{environmentId}/databases/{databaseName}/dataviews.
        // Label values use label encoding so each stays within one segment.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("kx"))
            add(PercentEncoding.path.encode("environments"))
            add(PercentEncoding.smithyLabel.encode(environmentId))
            add(PercentEncoding.path.encode("databases"))
            add(PercentEncoding.smithyLabel.encode(databaseName))
            add(PercentEncoding.path.encode("dataviews"))
        }
        val payload = serializeCreateKxDataviewOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set, and the header is added only when
            // there is a body.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

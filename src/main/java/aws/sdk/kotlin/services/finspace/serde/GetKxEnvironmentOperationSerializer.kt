/*
 * Builds the HTTP request that fetches one Kx environment. It is a GET with no body, and its path
 * is the fixed parts kx and environments followed by the environment id. The id is required: if it
 * is null, requireNotNull throws before any path segment is added.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.GetKxEnvironmentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetKxEnvironmentOperationSerializer : HttpSerializer.NonStreaming<GetKxEnvironmentRequest> {
    override fun serialize(context: ExecutionContext, input: GetKxEnvironmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("kx"))
                add(PercentEncoding.path.encode("environments"))
                // With environmentId "env1" the path becomes kx/environments/env1. The fixed parts
                // use path encoding and the id uses label encoding.
                add(PercentEncoding.smithyLabel.encode(input.environmentId))
            }
        }
        return builder
    }
}

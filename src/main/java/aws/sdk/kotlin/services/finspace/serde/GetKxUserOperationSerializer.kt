/*
 * Builds the GET request for GetKxUser, putting both identifiers in the path
 * kx/environments/{environmentId}/users/{userName}, with no query string and no body.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.GetKxUserRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetKxUserOperationSerializer : HttpSerializer.NonStreaming<GetKxUserRequest> {
    override fun serialize(context: ExecutionContext, input: GetKxUserRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Both labels are required. A null environmentId or userName throws
            // IllegalArgumentException with its own message, and environmentId is checked first.
            val environmentId = requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
            val userName = requireNotNull(input.userName) { "userName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("kx"))
                add(PercentEncoding.path.encode("environments"))
                add(PercentEncoding.smithyLabel.encode(environmentId))
                add(PercentEncoding.path.encode("users"))
                // userName becomes a single path segment, encoded with PercentEncoding.smithyLabel
                // like environmentId, while the fixed words use PercentEncoding.path.
                add(PercentEncoding.smithyLabel.encode(userName))
            }
        }
        return builder
    }
}

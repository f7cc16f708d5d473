/*
 * Builds the GET request for GetKxCluster, in which the environment id and the cluster name are
 * placed in the path; the shown code sets no query, header or body.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.GetKxClusterRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetKxClusterOperationSerializer : HttpSerializer.NonStreaming<GetKxClusterRequest> {
    override fun serialize(context: ExecutionContext, input: GetKxClusterRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        return builder.apply {
            url {
                // Both values are checked before any path segment is added. A null environmentId
                // throws first, even when clusterName is also null.
                val environmentId = requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
                val clusterName = requireNotNull(input.clusterName) { "clusterName is bound to the URI and must not be null" }
                // Builds /kx/environments/{environmentId}/clusters/{clusterName}. Literal segments
                // use path encoding, and caller values use smithyLabel encoding.
                path.encodedSegments {
                    add(PercentEncoding.path.encode("kx"))
                    add(PercentEncoding.path.encode("environments"))
                    // smithyLabel encoding percent-encodes '/' as well, so a cluster name such as
                    // a/b stays one segment, written as a%2Fb.
                    add(PercentEncoding.smithyLabel.encode(environmentId))
                    add(PercentEncoding.path.encode("clusters"))
                    add(PercentEncoding.smithyLabel.encode(clusterName))
                }
            }
        }
    }
}

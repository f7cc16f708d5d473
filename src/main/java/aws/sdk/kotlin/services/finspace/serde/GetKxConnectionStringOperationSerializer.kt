/*
 * Builds the GET request for GetKxConnectionString. The environment id goes into the path
 * kx/environments/{environmentId}/connectionString, and the optional user ARN and cluster name go
 * into the query string. No body or Content-Type is set.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.GetKxConnectionStringRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetKxConnectionStringOperationSerializer : HttpSerializer.NonStreaming<GetKxConnectionStringRequest> {
    override fun serialize(context: ExecutionContext, input: GetKxConnectionStringRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null environmentId throws IllegalArgumentException before the path is built.
            val environmentId = requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("kx"))
                add(PercentEncoding.path.encode("environments"))
                add(PercentEncoding.smithyLabel.encode(environmentId))
                add(PercentEncoding.path.encode("connectionString"))
            }
            // Parameters are added in decoded form and encoded with PercentEncoding.smithyLabel. A
            // null userArn or clusterName leaves that parameter out, so setting only clusterName
            // gives just ?clusterName=<value>.
            parameters.decodedParameters(PercentEncoding.smithyLabel) {
                input.userArn?.let { add("userArn", it) }
                input.clusterName?.let { add("clusterName", it) }
            }
        }
        return builder
    }
}

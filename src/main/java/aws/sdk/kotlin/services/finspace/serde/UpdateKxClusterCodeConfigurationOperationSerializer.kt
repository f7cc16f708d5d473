package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.UpdateKxClusterCodeConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializes the request as a PUT to
 * /kx/environments/{environmentId}/clusters/{clusterName}/configuration/code with a JSON body.
 */
class UpdateKxClusterCodeConfigurationOperationSerializer : HttpSerializer.NonStreaming<UpdateKxClusterCodeConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateKxClusterCodeConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // Both values fill path segments, so a null in either throws before any request is built.
        val environmentId = requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
        val clusterName = requireNotNull(input.clusterName) { "clusterName is bound to the URI and must not be null" }
        // Segment order defines the URL. Labels use label encoding, and literal segments use path
        // encoding.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("kx"))
            add(PercentEncoding.path.encode("environments"))
            add(PercentEncoding.smithyLabel.encode(environmentId))
            add(PercentEncoding.path.encode("clusters"))
            add(PercentEncoding.smithyLabel.encode(clusterName))
            add(PercentEncoding.path.encode("configuration"))
            add(PercentEncoding.path.encode("code"))
        }

        val complexInput = serializeUpdateKxClusterCodeConfigurationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(complexInput)
        // setMissing keeps any Content-Type the caller already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

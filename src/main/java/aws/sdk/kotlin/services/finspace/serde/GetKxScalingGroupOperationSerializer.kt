/*
 * Builds the GET request that fetches one scaling group within a Kx environment. It has no body,
 * only a path made of fixed parts and two ids. Both ids are checked before any segment is added,
 * environmentId first, so a null in either stops serialization.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.GetKxScalingGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetKxScalingGroupOperationSerializer : HttpSerializer.NonStreaming<GetKxScalingGroupRequest> {
    override fun serialize(context: ExecutionContext, input: GetKxScalingGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
            requireNotNull(input.scalingGroupName) { "scalingGroupName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("kx"))
                add(PercentEncoding.path.encode("environments"))
                add(PercentEncoding.smithyLabel.encode(input.environmentId))
                add(PercentEncoding.path.encode("scalingGroups"))
                // With environmentId "env1" and scalingGroupName "sg1" the path becomes
                // kx/environments/env1/scalingGroups/sg1.
                add(PercentEncoding.smithyLabel.encode(input.scalingGroupName))
            }
        }
        return builder
    }
}

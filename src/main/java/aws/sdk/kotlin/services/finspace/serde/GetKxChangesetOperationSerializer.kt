/*
 * Turns a GetKxChangesetRequest into a GET request in which the three identifiers are carried in
 * the path alone; the shown code sets no query, header or body.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.GetKxChangesetRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetKxChangesetOperationSerializer : HttpSerializer.NonStreaming<GetKxChangesetRequest> {
    override fun serialize(context: ExecutionContext, input: GetKxChangesetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        return builder.apply {
            url {
                // The checks run in order before any segment is added. So with both environmentId
                // and changesetId null, the IllegalArgumentException names environmentId.
                val environmentId = requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }
                val databaseName = requireNotNull(input.databaseName) { "databaseName is bound to the URI and must not be null" }
                val changesetId = requireNotNull(input.changesetId) { "changesetId is bound to the URI and must not be null" }
                // Builds
                // /kx/environments/{environmentId}/databases/{databaseName}/changesets/{changesetId}.
                // Literal segments use path encoding, and caller values use smithyLabel encoding.
                path.encodedSegments {
                    add(PercentEncoding.path.encode("kx"))
                    add(PercentEncoding.path.encode("environments"))
                    // smithyLabel encoding also percent-encodes '/', so an identifier containing
                    // one stays inside its single segment.
                    add(PercentEncoding.smithyLabel.encode(environmentId))
                    add(PercentEncoding.path.encode("databases"))
                    add(PercentEncoding.smithyLabel.encode(databaseName))
                    add(PercentEncoding.path.encode("changesets"))
                    add(PercentEncoding.smithyLabel.encode(changesetId))
                }
            }
        }
    }
}

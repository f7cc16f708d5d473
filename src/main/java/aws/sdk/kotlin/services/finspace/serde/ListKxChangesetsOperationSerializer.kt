/*
 * Builds the GET request that lists changesets of one database in one kx environment, placing both
 * identifiers in the URL path and the optional paging values in the query string.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.ListKxChangesetsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListKxChangesetsOperationSerializer : HttpSerializer.NonStreaming<ListKxChangesetsRequest> {
    override fun serialize(context: ExecutionContext, input: ListKxChangesetsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET

        
        builder.url {
                            // Segments are added in order to form
                            // kx/environments/{environmentId}/databases/{databaseName}/changesets;
                            // the fixed parts use path encoding and the two labels use smithyLabel
                            // encoding.
                            path.encodedSegments {
                add(PercentEncoding.path.encode("kx"))
                add(PercentEncoding.path.encode("environments"))
                // A null environmentId or databaseName makes requireNotNull throw
                // IllegalArgumentException, so no request is returned.
                add(PercentEncoding.smithyLabel.encode(requireNotNull(input.environmentId) { "environmentId is bound to the URI and must not be null" }))
                add(PercentEncoding.path.encode("databases"))
                add(PercentEncoding.smithyLabel.encode(requireNotNull(input.databaseName) { "databaseName is bound to the URI and must not be null" }))
                add(PercentEncoding.path.encode("changesets"))
            }
        }
            
            // Only non-null maxResults and nextToken become query parameters, with maxResults sent
            // as its decimal text.
            builder.url.parameters.decodedParameters(PercentEncoding.smithyLabel) {                
            input.maxResults?.let {    add("maxResults", it.toString()) }

            input.nextToken?.let {    add("nextToken", it) }

        }
            

        return builder
    }
}

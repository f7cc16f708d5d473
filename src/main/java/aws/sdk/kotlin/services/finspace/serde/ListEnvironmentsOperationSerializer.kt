/*
 * Turns a ListEnvironmentsRequest into a bodiless GET request on the fixed path /environment,
 * adding only the paging fields that are set as query parameters.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.ListEnvironmentsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListEnvironmentsOperationSerializer : HttpSerializer.NonStreaming<ListEnvironmentsRequest> {
    override fun serialize(context: ExecutionContext, input: ListEnvironmentsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET

        
        builder.url.path.encoded = "/environment"
        
            
            // Values are given in decoded form and encoded with smithyLabel rules; a null
            // maxResults or nextToken adds nothing, so a request with neither has no query string,
            // and maxResults is sent as its decimal text.
            builder.url.parameters.decodedParameters(PercentEncoding.smithyLabel) {                
            input.maxResults?.let {    add("maxResults", it.toString()) }

            input.nextToken?.let {    add("nextToken", it) }

        }
            

        return builder
    }
}

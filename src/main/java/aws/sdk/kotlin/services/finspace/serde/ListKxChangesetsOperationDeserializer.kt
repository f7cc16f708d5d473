package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.ListKxChangesetsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListKxChangesetsOperationDeserializer : HttpDeserializer.NonStreaming<ListKxChangesetsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListKxChangesetsResponse {
        // A non-success status always throws, so the code below only runs on success.
        if (!call.response.status.isSuccess()) throwListKxChangesetsError(context, call, payload)

        val builder = ListKxChangesetsResponse.Builder()
        

        
        // With no body, every field stays unset and the response is built from the empty builder.
        payload?.let {
            
        deserializeListKxChangesetsOperationBody(builder, payload)


        }

        return builder.apply { correctErrors() }.build()
    }
}

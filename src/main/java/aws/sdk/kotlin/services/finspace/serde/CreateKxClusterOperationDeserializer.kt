package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxClusterResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateKxClusterOperationDeserializer : HttpDeserializer.NonStreaming<CreateKxClusterResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ) : CreateKxClusterResponse {
        // Non-success statuses go to throwCreateKxClusterError before any attempt to parse the
        // body as a CreateKxClusterResponse.
        if (!call.response.status.isSuccess()) {
            throwCreateKxClusterError(context, call, payload)
        }

        val builder = CreateKxClusterResponse.Builder()
        // A null payload leaves every builder field unset. correctErrors still runs before build.
        if (payload != null)
            deserializeCreateKxClusterOperationBody(builder, payload)

        builder.correctErrors()
        
        return builder.build()
    } 
}

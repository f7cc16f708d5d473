package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxDatabaseResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateKxDatabaseOperationDeserializer : HttpDeserializer.NonStreaming<CreateKxDatabaseResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ) : CreateKxDatabaseResponse {
        // Non-success statuses go to throwCreateKxDatabaseError before any attempt to parse the
        // body as a CreateKxDatabaseResponse.
        if (!call.response.status.isSuccess()) {
            throwCreateKxDatabaseError(context, call, payload)
        }

        val builder = CreateKxDatabaseResponse.Builder()
        // A null payload leaves every builder field unset. correctErrors still runs before build.
        if (payload != null)
            deserializeCreateKxDatabaseOperationBody(builder, payload)

        builder.correctErrors()
        
        return builder.build()
    } 
}

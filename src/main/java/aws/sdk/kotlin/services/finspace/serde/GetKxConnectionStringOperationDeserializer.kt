package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.GetKxConnectionStringResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetKxConnectionStringOperationDeserializer : HttpDeserializer.NonStreaming<GetKxConnectionStringResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetKxConnectionStringResponse {
        // A non-success status never returns; throwGetKxConnectionStringError always throws.
        if (!call.response.status.isSuccess()) throwGetKxConnectionStringError(context, call, payload)

        val builder = GetKxConnectionStringResponse.Builder()

        // A null payload skips body parsing. correctErrors and build still run on the empty
        // builder.
        if (payload != null) {
            deserializeGetKxConnectionStringOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

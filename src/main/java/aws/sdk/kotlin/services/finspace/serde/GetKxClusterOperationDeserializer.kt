package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.GetKxClusterResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetKxClusterOperationDeserializer : HttpDeserializer.NonStreaming<GetKxClusterResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetKxClusterResponse {
        // A non-success status never returns; throwGetKxClusterError always throws.
        if (!call.response.status.isSuccess()) throwGetKxClusterError(context, call, payload)

        val builder = GetKxClusterResponse.Builder()

        // With no payload the builder stays empty, but correctErrors and build still run.
        if (payload != null) {
            deserializeGetKxClusterOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.UpdateKxClusterCodeConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * The response has no members, so a successful call always yields an empty response.
 */
class UpdateKxClusterCodeConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateKxClusterCodeConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateKxClusterCodeConfigurationResponse {
        val response = call.response
        // Any non-success status throws here; the throw function returns Nothing, so the builder
        // is reached only on success.
        if (!response.status.isSuccess()) throwUpdateKxClusterCodeConfigurationError(context, call, payload)
        val builder = UpdateKxClusterCodeConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.GetKxUserResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetKxUserOperationDeserializer : HttpDeserializer.NonStreaming<GetKxUserResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetKxUserResponse {
        // Any non-success status throws here, because the error helper never returns.
        if (!call.response.status.isSuccess()) throwGetKxUserError(context, call, payload)

        val builder = GetKxUserResponse.Builder()
        // With no payload, the response is built from an empty builder.
        if (payload != null) {
            deserializeGetKxUserOperationBody(builder, payload)
        }
        // Applied on every successful path before build, including an absent body.
        builder.correctErrors()
        return builder.build()
    }
}

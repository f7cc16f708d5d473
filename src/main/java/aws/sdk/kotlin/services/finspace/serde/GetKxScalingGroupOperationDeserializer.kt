package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.GetKxScalingGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetKxScalingGroupOperationDeserializer : HttpDeserializer.NonStreaming<GetKxScalingGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetKxScalingGroupResponse {
        // Any non-success status throws here, since the error helper returns Nothing.
        if (!call.response.status.isSuccess()) throwGetKxScalingGroupError(context, call, payload)

        val builder = GetKxScalingGroupResponse.Builder()
        // A null payload leaves every field unset.
        if (payload != null) {
            deserializeGetKxScalingGroupOperationBody(builder, payload)
        }
        // Runs on every successful path, including an empty body.
        builder.correctErrors()
        return builder.build()
    }
}

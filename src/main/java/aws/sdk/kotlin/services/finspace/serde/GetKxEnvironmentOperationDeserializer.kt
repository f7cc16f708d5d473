package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.GetKxEnvironmentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetKxEnvironmentOperationDeserializer : HttpDeserializer.NonStreaming<GetKxEnvironmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetKxEnvironmentResponse {
        val response = call.response
        // Non-success statuses go to the error deserializer before any body parsing.
        if (!response.status.isSuccess()) throwGetKxEnvironmentError(context, call, payload)

        val builder = GetKxEnvironmentResponse.Builder()

        // A null payload leaves the builder with no fields set from the body.
        if (payload != null) deserializeGetKxEnvironmentOperationBody(builder, payload)

        // correctErrors runs before build, whether or not a body was parsed.
        return builder.apply { correctErrors() }.build()
    }
}

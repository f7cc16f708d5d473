package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.ListEnvironmentsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListEnvironmentsOperationDeserializer : HttpDeserializer.NonStreaming<ListEnvironmentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListEnvironmentsResponse {
        if (!call.response.status.isSuccess()) throwListEnvironmentsError(context, call, payload)

        val builder = ListEnvironmentsResponse.Builder()
        if (payload != null) {
            deserializeListEnvironmentsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

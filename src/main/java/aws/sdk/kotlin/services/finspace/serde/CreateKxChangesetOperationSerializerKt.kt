package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxChangesetRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Builds the JSON body for CreateKxChangeset. clientToken is written on every call, so the body
 * always holds at least that key.
 */
internal fun serializeCreateKxChangesetOperationBody(context: ExecutionContext, input: CreateKxChangesetRequest): ByteArray {
    val serializer = JsonSerializer()
    val CHANGEREQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("changeRequests"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGEREQUESTS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null changeRequests leaves the key out, while an empty list still writes an empty JSON
        // array.
        input.changeRequests?.let { 
            listField(CHANGEREQUESTS_DESCRIPTOR) {
                for (el0 in input.changeRequests) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeChangeRequestDocument))
                }
            }
        }
        // A missing client token is replaced by a generated idempotency token
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            // Each call generates a new token, so a caller needing the same token across calls
            // must set clientToken itself.
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
        
        endStruct()
    }
    return serializer.toByteArray()
}

// Stand-in for the runtime package aws.smithy.kotlin.runtime.awsprotocol.json: a small working
// replacement written from this project's callers.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a restJson1 error: the code from the X-Amzn-ErrorType header, else from the body's `code` or
 * `__type`; the message from the body's `message` or `Message`. A body that is not a JSON object
 * throws.
 */
public object RestJsonErrorDeserializer {
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var bodyCode: String? = null
        var bodyType: String? = null
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            val code = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
            val type = SdkFieldDescriptor(SerialKind.String, JsonSerialName("__type"))
            val lowerMessage = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
            val upperMessage = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
            val descriptor = SdkObjectDescriptor.build {
                field(code)
                field(type)
                field(lowerMessage)
                field(upperMessage)
            }
            JsonDeserializer(payload).deserializeStruct(descriptor) {
                while (true) {
                    when (findNextFieldIndex()) {
                        code.index -> bodyCode = deserializeString()
                        type.index -> bodyType = deserializeString()
                        lowerMessage.index, upperMessage.index -> message = deserializeString()
                        null -> break
                        else -> skipValue()
                    }
                }
            }
        }
        val code = headers["X-Amzn-ErrorType"] ?: bodyCode ?: bodyType
        return ErrorDetails(code?.substringBefore(':')?.substringAfter('#'), message)
    }
}

/*
 * Reads an ErrorInfo JSON object, such as the errorInfo value of a CreateKxChangeset response. It
 * takes errorMessage and errorType as strings, skips any other key, and runs correctErrors on the
 * builder before build.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.ErrorInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeErrorInfoDocument(deserializer: Deserializer): ErrorInfo {
    val builder = ErrorInfo.Builder()
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val ERRORTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORMESSAGE_DESCRIPTOR)
        field(ERRORTYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                // errorType is stored as a raw string, not mapped through an enum, so any value
                // the server sends is kept exactly as sent.
                ERRORTYPE_DESCRIPTOR.index -> builder.errorType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

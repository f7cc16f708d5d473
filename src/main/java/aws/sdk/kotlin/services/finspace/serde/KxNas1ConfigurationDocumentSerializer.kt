/*
 * Writes a KxNas1Configuration as a JSON object with keys size and type, building its field
 * descriptors on each call and emitting only the properties that are set, so a configuration with
 * both null yields an empty object.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxNas1Configuration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeKxNas1ConfigurationDocument(serializer: Serializer, input: KxNas1Configuration) {
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("size"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIZE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum goes out as its value string, and a null property is left out rather than
        // written as null.
        input.type?.also { field(TYPE_DESCRIPTOR, it.value) }
        input.size?.also { field(SIZE_DESCRIPTOR, it) }
    }
}

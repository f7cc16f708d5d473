/*
 * Writes a KxSavedownStorageConfiguration as a JSON object with keys size, type and volumeName,
 * using the same key names and kinds as the matching deserializer so the two sides agree.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxSavedownStorageConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeKxSavedownStorageConfigurationDocument(serializer: Serializer, input: KxSavedownStorageConfiguration) {
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("size"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val VOLUMENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("volumeName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIZE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VOLUMENAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each property is written only when it is non-null, and type is emitted as its enum value
        // string. The write order of type, size, volumeName differs from descriptor order, and the
        // reader does not depend on it because it matches keys by name.
        input.type?.also { field(TYPE_DESCRIPTOR, it.value) }
        input.size?.also { field(SIZE_DESCRIPTOR, it) }
        input.volumeName?.also { field(VOLUMENAME_DESCRIPTOR, it) }
    }
}

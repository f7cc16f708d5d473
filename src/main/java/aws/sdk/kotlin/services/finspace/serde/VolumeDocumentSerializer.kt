/*
 * Writes a Volume as a JSON object with volumeName and volumeType, leaving out either one when it
 * is null. The enum is written as its string value, which the Volume document deserializer reads
 * back with fromValue.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.Volume
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeVolumeDocument(serializer: Serializer, input: Volume) {
    val VOLUMENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("volumeName"))
    val VOLUMETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("volumeType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VOLUMENAME_DESCRIPTOR)
        field(VOLUMETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.volumeName?.let { field(VOLUMENAME_DESCRIPTOR, it) }
        // it.value is the enum's string form, so the key holds a plain string and not an object.
        input.volumeType?.let { field(VOLUMETYPE_DESCRIPTOR, it.value) }
    }
}

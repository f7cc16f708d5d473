/*
 * Writes a KxCacheStorageConfiguration as a JSON object with "size" and "type", the same two keys
 * its deserializer reads back. Null properties are left out rather than written as JSON null.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxCacheStorageConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeKxCacheStorageConfigurationDocument(serializer: Serializer, input: KxCacheStorageConfiguration) {
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("size"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIZE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // "type" is written before "size", so an input with both set yields {"type":…,"size":…},
        // and one with only size set yields just {"size":…}.
        input.type?.let { field(TYPE_DESCRIPTOR, it) }
        input.size?.let { field(SIZE_DESCRIPTOR, it) }
    }
}

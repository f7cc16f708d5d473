/*
 * Reads a JSON object into a KxSavedownStorageConfiguration. Descriptors name the keys size, type
 * and volumeName, and the struct reader reports which known key comes next. Each match fills one
 * builder property until the object ends, after which the builder is corrected and built.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxSavedownStorageConfiguration
import aws.sdk.kotlin.services.finspace.model.KxSavedownStorageType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeKxSavedownStorageConfigurationDocument(deserializer: Deserializer): KxSavedownStorageConfiguration {
    val builder = KxSavedownStorageConfiguration.Builder()
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("size"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val VOLUMENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("volumeName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIZE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VOLUMENAME_DESCRIPTOR)
    }

    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // Keys may come in any order. A key not registered in OBJ_DESCRIPTOR gives an index
            // that matches no branch, so its value is skipped and extra fields do no harm.
            when (findNextFieldIndex()) {
                SIZE_DESCRIPTOR.index -> builder.size = deserializeInt()
                TYPE_DESCRIPTOR.index -> builder.type = KxSavedownStorageType.fromValue(deserializeString())
                VOLUMENAME_DESCRIPTOR.index -> builder.volumeName = deserializeString()
                null -> break
                else -> skipValue()
            }
        }

        // correctErrors runs before build, so whatever it changes on the builder shows up in the
        // returned object.
        builder.correctErrors()
        builder.build()
    }
}

/*
 * Reads one JSON object into a KxNas1Configuration by matching its "size" and "type" keys against
 * two field descriptors, storing each value on a builder, passing over any other key and building
 * the result once the object closes.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxNas1Configuration
import aws.sdk.kotlin.services.finspace.model.KxNas1Type
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeKxNas1ConfigurationDocument(deserializer: Deserializer): KxNas1Configuration {
    val builder = KxNas1Configuration.Builder()

    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("size"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIZE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    // findNextFieldIndex yields the index of the next registered key, null at the closing brace,
    // and any other value for keys not registered here, which skipValue consumes so the reader
    // stays aligned on the following key.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SIZE_DESCRIPTOR.index -> builder.size = deserializeInt()
                TYPE_DESCRIPTOR.index -> {
                    // The enum arrives as a plain JSON string and is only then mapped to
                    // KxNas1Type, so the reader never needs to know the enum's members.
                    val col0 = deserializeString()
                    builder.type = KxNas1Type.fromValue(col0)
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

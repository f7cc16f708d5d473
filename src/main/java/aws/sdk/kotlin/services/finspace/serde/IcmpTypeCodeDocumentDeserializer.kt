/*
 * Reads an IcmpTypeCode JSON object, taking the integer values of code and type and skipping any
 * other key. The builder goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.IcmpTypeCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIcmpTypeCodeDocument(deserializer: Deserializer): IcmpTypeCode {
    val builder = IcmpTypeCode.Builder()
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("code"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both values are read with deserializeInt. A missing key leaves its property
                // unset, and a repeated key keeps the last number, so {"type":3,"type":8} gives
                // type 8.
                CODE_DESCRIPTOR.index -> builder.code = deserializeInt()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

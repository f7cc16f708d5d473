/*
 * Writes an IcmpTypeCode as a JSON object with the integer keys code and type, using the same key
 * names that deserializeIcmpTypeCodeDocument reads.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.IcmpTypeCode
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIcmpTypeCodeDocument(serializer: Serializer, input: IcmpTypeCode) {
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("code"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // A null property is left out, so type 8 with no code writes {"type":8}. type is written
    // before code.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.type?.let { field(TYPE_DESCRIPTOR, it) }
        input.code?.let { field(CODE_DESCRIPTOR, it) }
    }
}

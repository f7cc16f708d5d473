/*
 * Writes a NetworkAclEntry as one JSON object. It rebuilds the field descriptors on every call and
 * then emits each field through serializeStruct. Four fields are written every time. The nested
 * portRange and icmpTypeCode objects are written only when present, and each is handed to its own
 * document serializer.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.NetworkAclEntry
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeNetworkAclEntryDocument(serializer: Serializer, input: NetworkAclEntry) {
    val CIDRBLOCK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("cidrBlock"))
    val ICMPTYPECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("icmpTypeCode"))
    val PORTRANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("portRange"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))
    val RULEACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ruleAction"))
    val RULENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ruleNumber"))
    // The object descriptor registers all six fields. The field calls below, not this list, decide
    // which keys actually appear in the output.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CIDRBLOCK_DESCRIPTOR)
        field(ICMPTYPECODE_DESCRIPTOR)
        field(PORTRANGE_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(RULEACTION_DESCRIPTOR)
        field(RULENUMBER_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(RULENUMBER_DESCRIPTOR, input.ruleNumber)
        field(PROTOCOL_DESCRIPTOR, input.protocol)
        // The enum goes out as its string value, which matches the Enum kind declared for this
        // descriptor.
        field(RULEACTION_DESCRIPTOR, input.ruleAction.value)
        // A null portRange adds no key at all rather than a JSON null. A present one is written as
        // a nested object by serializePortRangeDocument.
        input.portRange?.let { field(PORTRANGE_DESCRIPTOR, it, ::serializePortRangeDocument) }
        // This follows the same rule as portRange: a null icmpTypeCode is left out entirely.
        input.icmpTypeCode?.let { field(ICMPTYPECODE_DESCRIPTOR, it, ::serializeIcmpTypeCodeDocument) }
        field(CIDRBLOCK_DESCRIPTOR, input.cidrBlock)
    }
}

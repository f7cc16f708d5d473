/*
 * Reads one JSON object into a NetworkAclEntry with six fields, two of which are nested objects.
 * Scalars are read in place, and the rule action is mapped from its string with
 * RuleAction.fromValue. The nested "icmpTypeCode" and "portRange" objects are handed to their own
 * document deserializers on the same stream. Unknown keys are skipped, and the loop ends when the
 * object runs out of keys.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.NetworkAclEntry
import aws.sdk.kotlin.services.finspace.model.RuleAction
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNetworkAclEntryDocument(deserializer: Deserializer): NetworkAclEntry {
    val builder = NetworkAclEntry.Builder()
    val CIDRBLOCK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("cidrBlock"))
    val ICMPTYPECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("icmpTypeCode"))
    val PORTRANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("portRange"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protocol"))
    val RULEACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ruleAction"))
    val RULENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ruleNumber"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CIDRBLOCK_DESCRIPTOR)
        field(ICMPTYPECODE_DESCRIPTOR)
        field(PORTRANGE_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(RULEACTION_DESCRIPTOR)
        field(RULENUMBER_DESCRIPTOR)
    }

    // A key that never appears leaves its property unset; for example, an entry without
    // "portRange" is built with portRange unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CIDRBLOCK_DESCRIPTOR.index -> builder.cidrBlock = deserializeString()
                // The nested reader gets the same deserializer and consumes the whole inner
                // object, which leaves the stream at the next key of this one.
                ICMPTYPECODE_DESCRIPTOR.index -> builder.icmpTypeCode = deserializeIcmpTypeCodeDocument(deserializer)
                PORTRANGE_DESCRIPTOR.index -> builder.portRange = deserializePortRangeDocument(deserializer)
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = deserializeString()
                RULEACTION_DESCRIPTOR.index -> builder.ruleAction = RuleAction.fromValue(deserializeString())
                // ruleNumber is read as a JSON integer, so "ruleNumber": 100 sets it to 100.
                RULENUMBER_DESCRIPTOR.index -> builder.ruleNumber = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

/*
 * Reads a TransitGatewayConfiguration from the JSON object at the deserializer's current position
 * and fills a builder field by field. Nested ACL entries are handed to
 * deserializeNetworkAclEntryDocument on the same deserializer, so they are consumed in place from
 * the same stream. Keys may arrive in any order, and keys it does not know are skipped.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.NetworkAclEntry
import aws.sdk.kotlin.services.finspace.model.TransitGatewayConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTransitGatewayConfigurationDocument(deserializer: Deserializer): TransitGatewayConfiguration {
    val builder = TransitGatewayConfiguration.Builder()
    val ATTACHMENTNETWORKACLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attachmentNetworkAclConfiguration"))
    val ROUTABLECIDRSPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routableCIDRSpace"))
    val TRANSITGATEWAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("transitGatewayID"))
    // The object descriptor registers the three field descriptors so that findNextFieldIndex can
    // map each incoming JSON key to one of their indexes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTNETWORKACLCONFIGURATION_DESCRIPTOR)
        field(ROUTABLECIDRSPACE_DESCRIPTOR)
        field(TRANSITGATEWAYID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null once the object's keys run out, and that is the
            // loop's only exit. An undescribed key is skipped, so
            // {"transitGatewayID":"tgw-1","other":5} sets only transitGatewayId. A repeated key
            // reassigns the field, so the later value wins.
            when (findNextFieldIndex()) {
                ATTACHMENTNETWORKACLCONFIGURATION_DESCRIPTOR.index -> builder.attachmentNetworkAclConfiguration = deserializer.deserializeList(ATTACHMENTNETWORKACLCONFIGURATION_DESCRIPTOR) {
                    val col0 = mutableListOf<NetworkAclEntry>()
                    while (hasNextElement()) {
                        // A JSON null inside the array is rejected rather than stored, so [{...},
                        // null] fails the whole read with a DeserializationException; an empty
                        // array gives an empty list.
                        val el0 = if (nextHasValue()) {
                            deserializeNetworkAclEntryDocument(deserializer)
                        } else throw DeserializationException("Invalid server response, missing required field from 'attachmentNetworkAclConfiguration'.")
                        col0.add(el0)
                    }
                    col0
                }
                ROUTABLECIDRSPACE_DESCRIPTOR.index -> builder.routableCidrSpace = deserializeString()
                TRANSITGATEWAYID_DESCRIPTOR.index -> builder.transitGatewayId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

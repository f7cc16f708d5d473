/*
 * Writes a TransitGatewayConfiguration as a JSON object through the caller's serializer and
 * delegates each ACL entry to serializeNetworkAclEntryDocument. It is the write side of the
 * document deserializer and uses the same three wire names, including the "routableCIDRSpace" and
 * "transitGatewayID" spellings.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.TransitGatewayConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTransitGatewayConfigurationDocument(serializer: Serializer, input: TransitGatewayConfiguration) {
    val ATTACHMENTNETWORKACLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attachmentNetworkAclConfiguration"))
    val ROUTABLECIDRSPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("routableCIDRSpace"))
    val TRANSITGATEWAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("transitGatewayID"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTNETWORKACLCONFIGURATION_DESCRIPTOR)
        field(ROUTABLECIDRSPACE_DESCRIPTOR)
        field(TRANSITGATEWAYID_DESCRIPTOR)
    }
    // Each null property is left out of the output rather than written as null. Keys come out in
    // the order of these statements, not in descriptor order, which the paired deserializer
    // accepts because it matches keys by name.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.transitGatewayId?.let { field(TRANSITGATEWAYID_DESCRIPTOR, it) }
        input.routableCidrSpace?.let { field(ROUTABLECIDRSPACE_DESCRIPTOR, it) }
        input.attachmentNetworkAclConfiguration?.let {
            listField(ATTACHMENTNETWORKACLCONFIGURATION_DESCRIPTOR) {
                for (el0 in it) {
                    // asSdkSerializable pairs each entry with its serializer function, so the list
                    // writer can emit the entry as a nested object.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeNetworkAclEntryDocument))
                }
            }
        }
    }
}

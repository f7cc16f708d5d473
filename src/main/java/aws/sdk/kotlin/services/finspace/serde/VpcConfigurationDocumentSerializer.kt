/*
 * Writes a VpcConfiguration as one JSON object through the given Serializer. The four field
 * descriptors give each JSON key and its kind, the object descriptor groups them, and
 * serializeStruct runs the block that emits the members. A null member is left out of the object
 * rather than written as JSON null. The two ID lists are written element by element as strings, so
 * an empty list still yields an empty array.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.VpcConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeVpcConfigurationDocument(serializer: Serializer, input: VpcConfiguration) {
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipAddressType"))
    val SECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("securityGroupIds"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subnetIds"))
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IPADDRESSTYPE_DESCRIPTOR)
        field(SECURITYGROUPIDS_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
        field(VPCID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Members are emitted in a different order from the descriptor list; the JSON keys, not
        // their positions, identify them.
        input.vpcId?.let { field(VPCID_DESCRIPTOR, it) }
        input.securityGroupIds?.let {
            listField(SECURITYGROUPIDS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.subnetIds?.let {
            listField(SUBNETIDS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.ipAddressType?.let { field(IPADDRESSTYPE_DESCRIPTOR, it) }
    }
}

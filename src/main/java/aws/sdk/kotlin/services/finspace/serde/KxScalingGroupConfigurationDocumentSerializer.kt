/*
 * Writes a KxScalingGroupConfiguration as a JSON object using the same five JSON names that the
 * matching deserializer reads. Descriptors are created per call and registered in OBJ_DESCRIPTOR,
 * then the struct block emits the fields in its own order, which differs from the order they were
 * registered in.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxScalingGroupConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeKxScalingGroupConfigurationDocument(serializer: Serializer, input: KxScalingGroupConfiguration) {
    val CPU_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("cpu"))
    val MEMORYLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("memoryLimit"))
    val MEMORYRESERVATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("memoryReservation"))
    val NODECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("nodeCount"))
    val SCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("scalingGroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(CPU_DESCRIPTOR)
        field(MEMORYLIMIT_DESCRIPTOR)
        field(MEMORYRESERVATION_DESCRIPTOR)
        field(NODECOUNT_DESCRIPTOR)
        field(SCALINGGROUPNAME_DESCRIPTOR)
    }
    // scalingGroupName, memoryReservation and nodeCount are handed straight to field, while
    // memoryLimit and cpu are written only when non-null. For input with memoryLimit = null and
    // cpu = 2.0, the object gets a cpu key and no memoryLimit key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(SCALINGGROUPNAME_DESCRIPTOR, input.scalingGroupName)
        input.memoryLimit?.let { field(MEMORYLIMIT_DESCRIPTOR, it) }
        field(MEMORYRESERVATION_DESCRIPTOR, input.memoryReservation)
        field(NODECOUNT_DESCRIPTOR, input.nodeCount)
        input.cpu?.let { field(CPU_DESCRIPTOR, it) }
    }
}

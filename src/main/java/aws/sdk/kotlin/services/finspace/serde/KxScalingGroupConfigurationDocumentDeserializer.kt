/*
 * Reads a JSON object into a KxScalingGroupConfiguration. It pairs each of five known keys with a
 * field descriptor, walks the object key by key, and stores each decoded value on a builder, which
 * is then corrected and built. It reads the same five JSON names that the serializer beside it
 * writes.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxScalingGroupConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeKxScalingGroupConfigurationDocument(deserializer: Deserializer): KxScalingGroupConfiguration {
    val builder = KxScalingGroupConfiguration.Builder()
    // Descriptors are created on every call. The when branches below compare the decoder's current
    // field index with each descriptor's index, so every descriptor must also be registered in
    // OBJ_DESCRIPTOR.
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

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // cpu is decoded as a Double, while memoryLimit, memoryReservation and nodeCount
                // are decoded as Ints, matching their SerialKind. A key missing from the JSON
                // leaves its builder property untouched.
                CPU_DESCRIPTOR.index -> builder.cpu = deserializeDouble()
                MEMORYLIMIT_DESCRIPTOR.index -> builder.memoryLimit = deserializeInt()
                MEMORYRESERVATION_DESCRIPTOR.index -> builder.memoryReservation = deserializeInt()
                NODECOUNT_DESCRIPTOR.index -> builder.nodeCount = deserializeInt()
                SCALINGGROUPNAME_DESCRIPTOR.index -> builder.scalingGroupName = deserializeString()
                // A null index ends the loop once the object has no more fields. Keys not listed
                // above fall to skipValue, so extra fields in the JSON are consumed and ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build on every call, including when the object was empty and no
    // builder property was set.
    builder.correctErrors()
    return builder.build()
}

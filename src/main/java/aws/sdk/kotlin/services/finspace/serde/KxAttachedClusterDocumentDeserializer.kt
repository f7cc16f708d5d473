/*
 * Reads one JSON object into a KxAttachedCluster by matching each key against three field
 * descriptors and filling a builder as values arrive. Keys may come in any order, unknown keys are
 * skipped, and the loop stops when the object has no more keys.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxAttachedCluster
import aws.sdk.kotlin.services.finspace.model.KxClusterStatus
import aws.sdk.kotlin.services.finspace.model.KxClusterType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeKxAttachedClusterDocument(deserializer: Deserializer): KxAttachedCluster {
    val builder = KxAttachedCluster.Builder()
    val CLUSTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterName"))
    val CLUSTERSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("clusterStatus"))
    val CLUSTERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("clusterType"))
    // Registering the descriptors here is what lets findNextFieldIndex map a JSON key such as
    // "clusterStatus" to the matching index in the loop below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERNAME_DESCRIPTOR)
        field(CLUSTERSTATUS_DESCRIPTOR)
        field(CLUSTERTYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CLUSTERNAME_DESCRIPTOR.index -> builder.clusterName = deserializeString()
                // Both enum fields arrive as JSON strings and are turned into their enum types
                // with fromValue.
                CLUSTERSTATUS_DESCRIPTOR.index -> builder.clusterStatus = KxClusterStatus.fromValue(deserializeString())
                CLUSTERTYPE_DESCRIPTOR.index -> builder.clusterType = KxClusterType.fromValue(deserializeString())
                // A repeated key is simply read again, so its later value overwrites the earlier
                // one in the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

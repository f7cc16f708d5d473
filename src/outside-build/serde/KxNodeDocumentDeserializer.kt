/*
 * Reads a JSON object describing a KxNode into its builder. It matches the keys
 * availabilityZoneId, launchTime, nodeId and status against descriptors and fills one builder
 * property per recognized key. The loop ends when no keys remain, unknown keys are skipped, and
 * the builder is corrected before build returns the node.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxNode
import aws.sdk.kotlin.services.finspace.model.KxNodeStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeKxNodeDocument(deserializer: Deserializer): KxNode {
    val builder = KxNode.Builder()
    val AVAILABILITYZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("availabilityZoneId"))
    val LAUNCHTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("launchTime"))
    val NODEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nodeId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AVAILABILITYZONEID_DESCRIPTOR)
        field(LAUNCHTIME_DESCRIPTOR)
        field(NODEID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                AVAILABILITYZONEID_DESCRIPTOR.index -> builder.availabilityZoneId = deserializeString()
                // launchTime is read as seconds since the Unix epoch, so a value of 90 becomes the
                // instant 90 seconds after the epoch, and a number in any other unit would be
                // misread.
                LAUNCHTIME_DESCRIPTOR.index -> builder.launchTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NODEID_DESCRIPTOR.index -> builder.nodeId = deserializeString()
                // status comes in as a plain string and is mapped to KxNodeStatus through
                // fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = KxNodeStatus.fromValue(deserializeString())
                null -> break
                else -> skipValue()
            }
        }

        builder.correctErrors()
        builder.build()
    }
}

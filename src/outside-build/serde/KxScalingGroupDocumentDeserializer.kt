/*
 * Reads a JSON object into a KxScalingGroup by matching each key to one of eight field descriptors
 * and decoding its value into a builder. The clusters array is collected into a new list of
 * strings, and the two timestamps are read as epoch seconds. Unrecognised keys are skipped, and
 * the loop stops when the struct reports no further field. The builder is then corrected and
 * built.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxScalingGroup
import aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeKxScalingGroupDocument(deserializer: Deserializer): KxScalingGroup {
    val builder = KxScalingGroup.Builder()
    val AVAILABILITYZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("availabilityZoneId"))
    // clusters is the only descriptor declared as a List, so deserializeList below can read it as
    // a JSON array. status is marked as an Enum but is still decoded from a string.
    val CLUSTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clusters"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
    val HOSTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("hostType"))
    val LASTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTimestamp"))
    val SCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("scalingGroupName"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(AVAILABILITYZONEID_DESCRIPTOR)
        field(CLUSTERS_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(HOSTTYPE_DESCRIPTOR)
        field(LASTMODIFIEDTIMESTAMP_DESCRIPTOR)
        field(SCALINGGROUPNAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AVAILABILITYZONEID_DESCRIPTOR.index -> builder.availabilityZoneId = deserializeString()
                CLUSTERS_DESCRIPTOR.index -> {
                    // A fresh list is made each time the key appears, so a repeated clusters key
                    // replaces the earlier list rather than extending it. An empty JSON array
                    // yields an empty list, not null.
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(CLUSTERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null elements are rejected. For ["a", null], "a" is added and then
                            // the null throws DeserializationException, abandoning the whole
                            // document.
                            val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'clusters'.") }
                            col0.add(el0)
                        }
                    }
                    builder.clusters = col0
                }
                // Both timestamps use EPOCH_SECONDS, so the JSON value is a count of seconds since
                // the Unix epoch; for example, 0 decodes to the epoch itself.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                HOSTTYPE_DESCRIPTOR.index -> builder.hostType = deserializeString()
                LASTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.lastModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                SCALINGGROUPNAME_DESCRIPTOR.index -> builder.scalingGroupName = deserializeString()
                // The status text goes through KxScalingGroupStatus.fromValue, so how that
                // function handles a string outside the enum decides what status holds.
                STATUS_DESCRIPTOR.index -> builder.status = KxScalingGroupStatus.fromValue(deserializeString())
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every key is consumed and before build, even when the object held
    // none of these fields.
    builder.correctErrors()
    return builder.build()
}

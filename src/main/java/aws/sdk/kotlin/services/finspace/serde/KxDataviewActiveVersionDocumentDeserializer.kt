/*
 * Reads one JSON object into a KxDataviewActiveVersion with two string fields, a timestamp and two
 * lists. Each list is read element by element from the same deserializer: "attachedClusters" as
 * strings, and "segmentConfigurations" through deserializeKxDataviewSegmentConfigurationDocument.
 * A null list element aborts the whole read with a DeserializationException. Unknown keys are
 * skipped, and the loop ends when the object has no more keys.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxDataviewActiveVersion
import aws.sdk.kotlin.services.finspace.model.KxDataviewSegmentConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeKxDataviewActiveVersionDocument(deserializer: Deserializer): KxDataviewActiveVersion {
    val builder = KxDataviewActiveVersion.Builder()
    val ATTACHEDCLUSTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attachedClusters"))
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
    val SEGMENTCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("segmentConfigurations"))
    val VERSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHEDCLUSTERS_DESCRIPTOR)
        field(CHANGESETID_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(SEGMENTCONFIGURATIONS_DESCRIPTOR)
        field(VERSIONID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The elements are collected into a fresh mutable list that becomes the builder
                // value. So [] yields an empty list, while an absent key leaves attachedClusters
                // unset.
                ATTACHEDCLUSTERS_DESCRIPTOR.index -> builder.attachedClusters = deserializer.deserializeList(ATTACHEDCLUSTERS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // nextHasValue is false for a JSON null entry. For ["c1", null] the first
                        // element is added, then the exception is thrown, the assignment never
                        // happens and no KxDataviewActiveVersion is returned.
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else throw DeserializationException("Invalid server response, missing required field from 'attachedClusters'.")
                        col0.add(el0)
                    }
                    col0
                }
                CHANGESETID_DESCRIPTOR.index -> builder.changesetId = deserializeString()
                // createdTimestamp is read as epoch seconds, so 60 means one minute after the Unix
                // epoch.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                SEGMENTCONFIGURATIONS_DESCRIPTOR.index -> builder.segmentConfigurations = deserializer.deserializeList(SEGMENTCONFIGURATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<KxDataviewSegmentConfiguration>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            // Each element is a whole nested object. It is read by handing the
                            // same deserializer to the segment configuration reader, which
                            // consumes it before the next hasNextElement check.
                            deserializeKxDataviewSegmentConfigurationDocument(deserializer)
                        } else throw DeserializationException("Invalid server response, missing required field from 'segmentConfigurations'.")
                        col0.add(el0)
                    }
                    col0
                }
                VERSIONID_DESCRIPTOR.index -> builder.versionId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

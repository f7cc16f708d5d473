/*
 * Reads one JSON object into a KxDataviewConfiguration: three string fields and a list of segment
 * configurations. Each list entry is read as a nested object by
 * deserializeKxDataviewSegmentConfigurationDocument using the same deserializer. Unknown keys are
 * skipped, and a null entry in the list stops the read with a DeserializationException.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxDataviewConfiguration
import aws.sdk.kotlin.services.finspace.model.KxDataviewSegmentConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeKxDataviewConfigurationDocument(deserializer: Deserializer): KxDataviewConfiguration {
    val builder = KxDataviewConfiguration.Builder()
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val DATAVIEWNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewName"))
    val DATAVIEWVERSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewVersionId"))
    val SEGMENTCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("segmentConfigurations"))
    // Registering these descriptors lets findNextFieldIndex match the four JSON keys to their
    // indexes; any other key lands in the skipValue branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGESETID_DESCRIPTOR)
        field(DATAVIEWNAME_DESCRIPTOR)
        field(DATAVIEWVERSIONID_DESCRIPTOR)
        field(SEGMENTCONFIGURATIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANGESETID_DESCRIPTOR.index -> builder.changesetId = deserializeString()
                DATAVIEWNAME_DESCRIPTOR.index -> builder.dataviewName = deserializeString()
                DATAVIEWVERSIONID_DESCRIPTOR.index -> builder.dataviewVersionId = deserializeString()
                // The elements collect into a new list that is assigned only after the array
                // closes. So an empty array gives an empty list, and a missing key leaves
                // segmentConfigurations unset.
                SEGMENTCONFIGURATIONS_DESCRIPTOR.index -> builder.segmentConfigurations = deserializer.deserializeList(SEGMENTCONFIGURATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<KxDataviewSegmentConfiguration>()
                    while (hasNextElement()) {
                        // With [{…}, null] the first entry is parsed, then the null entry throws
                        // and the builder is never built.
                        val el0 = if (nextHasValue()) {
                            deserializeKxDataviewSegmentConfigurationDocument(deserializer)
                        } else throw DeserializationException("Invalid server response, missing required field from 'segmentConfigurations'.")
                        col0.add(el0)
                    }
                    col0
                }
                // null marks the end of the object and is the only way out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

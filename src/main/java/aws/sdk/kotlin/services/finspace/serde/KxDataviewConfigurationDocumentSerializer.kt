/*
 * Writes a KxDataviewConfiguration through the given Serializer as a JSON object. Descriptors
 * built on each call map every property to its JSON key, and only non-null properties are emitted.
 * Each segment configuration is written by serializeKxDataviewSegmentConfigurationDocument.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxDataviewConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeKxDataviewConfigurationDocument(serializer: Serializer, input: KxDataviewConfiguration) {
    val CHANGESETID_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val DATAVIEWNAME_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewName"))
    val DATAVIEWVERSIONID_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewVersionId"))
    val SEGMENTCONFIGURATIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("segmentConfigurations"))
    // The object descriptor registers all four field descriptors, and the struct below is written
    // against it.
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(CHANGESETID_DESCRIPTOR)
        field(DATAVIEWNAME_DESCRIPTOR)
        field(DATAVIEWVERSIONID_DESCRIPTOR)
        field(SEGMENTCONFIGURATIONS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is skipped, so its key is absent rather than written as null.
        input.dataviewName?.let { field(DATAVIEWNAME_DESCRIPTOR, it) }

        input.dataviewVersionId?.let { field(DATAVIEWVERSIONID_DESCRIPTOR, it) }

        input.changesetId?.let { field(CHANGESETID_DESCRIPTOR, it) }

        // Only null is skipped, so an empty list still emits "segmentConfigurations" with no
        // elements.
        if (input.segmentConfigurations != null) {
            listField(SEGMENTCONFIGURATIONS_DESCRIPTOR) {
                for (el0 in input.segmentConfigurations) {
                    // Wrapping each element lets the nested serializer write it as one list entry.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeKxDataviewSegmentConfigurationDocument))
                }
            }
        }
    }
}

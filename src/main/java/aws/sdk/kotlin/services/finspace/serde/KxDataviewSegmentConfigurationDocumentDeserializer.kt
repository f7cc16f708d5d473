/*
 * Reads one KxDataviewSegmentConfiguration from a JSON object through the smithy-kotlin
 * Deserializer. Three field descriptors tie the keys dbPaths, onDemand and volumeName to builder
 * properties, and the object descriptor lets deserializeStruct report which of them comes next.
 * The list entry reader calls this once per segmentConfigurations element on the same
 * deserializer, so reading resumes at the current position.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxDataviewSegmentConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeKxDataviewSegmentConfigurationDocument(deserializer: Deserializer): KxDataviewSegmentConfiguration {
    val builder = KxDataviewSegmentConfiguration.Builder()
    val DBPATHS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dbPaths"))
    val ONDEMAND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("onDemand"))
    val VOLUMENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("volumeName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DBPATHS_DESCRIPTOR)
        field(ONDEMAND_DESCRIPTOR)
        field(VOLUMENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys missing from the JSON leave their property at the builder default, unknown keys
            // go to skipValue, and a null index means the object has closed.
            when (findNextFieldIndex()) {
                DBPATHS_DESCRIPTOR.index -> builder.dbPaths =
                    deserializer.deserializeList(DBPATHS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // A JSON null inside dbPaths aborts the parse instead of being
                            // dropped, while an empty array yields an empty list.
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'dbPaths'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
            	ONDEMAND_DESCRIPTOR.index -> builder.onDemand = deserializeBoolean()
            	VOLUMENAME_DESCRIPTOR.index -> builder.volumeName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    return builder.correctErrors().build()
}

/*
 * Reads one JSON object into a KxDatabaseConfiguration, filling a builder from five keys and
 * building it once the object ends. Plain string fields are read directly. The two nested shapes
 * go to their own document deserializers, which receive the same deserializer and so continue from
 * the current position in the input. cacheConfigurations is an array of nested objects, each read
 * by deserializeKxDatabaseCacheConfigurationDocument.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxDatabaseCacheConfiguration
import aws.sdk.kotlin.services.finspace.model.KxDatabaseConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeKxDatabaseConfigurationDocument(deserializer: Deserializer): KxDatabaseConfiguration {
    val builder = KxDatabaseConfiguration.Builder()
    val CACHECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("cacheConfigurations"))
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseName"))
    val DATAVIEWCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dataviewConfiguration"))
    val DATAVIEWNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CACHECONFIGURATIONS_DESCRIPTOR)
        field(CHANGESETID_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(DATAVIEWCONFIGURATION_DESCRIPTOR)
        field(DATAVIEWNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Builds a new list each time the key appears; for example [{...},{...}] yields
                // two KxDatabaseCacheConfiguration values in input order. A null element throws
                // instead of being added.
                CACHECONFIGURATIONS_DESCRIPTOR.index -> builder.cacheConfigurations = deserializer.deserializeList(CACHECONFIGURATIONS_DESCRIPTOR) {
                            val col0 = mutableListOf<KxDatabaseCacheConfiguration>()
                            while(hasNextElement()) {
                                val el0 = if (nextHasValue()) {
                                    deserializeKxDatabaseCacheConfigurationDocument(deserializer)
                                } else throw DeserializationException("Invalid server response, missing required field from 'cacheConfigurations'.")
                                col0.add(el0)
                            }
                            col0
                        }
                CHANGESETID_DESCRIPTOR.index -> builder.changesetId = deserializeString()
                DATABASENAME_DESCRIPTOR.index -> builder.databaseName = deserializeString()
                DATAVIEWCONFIGURATION_DESCRIPTOR.index -> builder.dataviewConfiguration = deserializeKxDataviewConfigurationDocument(deserializer)
                DATAVIEWNAME_DESCRIPTOR.index -> builder.dataviewName = deserializeString()
                // findNextFieldIndex returning null marks the end of the object and is the only
                // normal exit from the loop. Any other unmatched index is skipped with skipValue,
                // so unknown keys do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only after every key has been read, so it sees the final builder state just before
    // build.
    builder.correctErrors()
    return builder.build()
}

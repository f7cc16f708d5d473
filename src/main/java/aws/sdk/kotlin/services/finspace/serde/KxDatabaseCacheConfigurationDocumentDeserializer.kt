/*
 * Reads one JSON object into a KxDatabaseCacheConfiguration by matching keys against three field
 * descriptors, filling a builder and then building it. The struct loop accepts fields in whatever
 * order they arrive. The dbPaths array is gathered element by element into a fresh list before it
 * is stored.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxDatabaseCacheConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeKxDatabaseCacheConfigurationDocument(deserializer: Deserializer): KxDatabaseCacheConfiguration {
    val builder = KxDatabaseCacheConfiguration.Builder()
    val CACHETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("cacheType"))
    val DATAVIEWNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewName"))
    val DBPATHS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dbPaths"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CACHETYPE_DESCRIPTOR)
        field(DATAVIEWNAME_DESCRIPTOR)
        field(DBPATHS_DESCRIPTOR)
    }
    // Any index that matches none of the three descriptors is skipped with skipValue. A repeated
    // key overwrites the earlier value, and a missing key leaves that builder property unassigned.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                CACHETYPE_DESCRIPTOR.index -> builder.cacheType = deserializeString()
                DATAVIEWNAME_DESCRIPTOR.index -> builder.dataviewName = deserializeString()
                DBPATHS_DESCRIPTOR.index -> builder.dbPaths = deserializer.deserializeList(DBPATHS_DESCRIPTOR) {
                            val col0 = mutableListOf<String>()
                            while(hasNextElement()) {
                                // A JSON null inside dbPaths is rejected rather than stored, so
                                // the list never holds nulls; for example ["/a", null] throws on
                                // the second element.
                                val el0 = if (nextHasValue()) {
                                    deserializeString()
                                } else throw DeserializationException("Invalid server response, missing required field from 'dbPaths'.")
                                col0.add(el0)
                            }
                            col0
                        }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop has consumed every field of the object, and before build.
    builder.correctErrors()
    return builder.build()
}

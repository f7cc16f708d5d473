/*
 * Writes a KxDatabaseCacheConfiguration as one JSON object, using the same three key names that
 * deserializeKxDatabaseCacheConfigurationDocument matches on.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxDatabaseCacheConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeKxDatabaseCacheConfigurationDocument(serializer: Serializer, input: KxDatabaseCacheConfiguration) {
    val CACHETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("cacheType"))
    val DATAVIEWNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewName"))
    val DBPATHS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dbPaths"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CACHETYPE_DESCRIPTOR)
        field(DATAVIEWNAME_DESCRIPTOR)
        field(DBPATHS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(CACHETYPE_DESCRIPTOR, input.cacheType)
        // dbPaths is always written, as an empty array when the list is empty, whereas
        // dataviewName is written only when non-null. The keys come out in the order cacheType,
        // dbPaths, dataviewName rather than in descriptor order.
        listField(DBPATHS_DESCRIPTOR) {
            for(el0 in input.dbPaths) {
                serializeString(el0)
            }
        }
        input.dataviewName?.let { field(DATAVIEWNAME_DESCRIPTOR, it) }
    }

}

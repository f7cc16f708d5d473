/*
 * Writes a KxDataviewSegmentConfiguration as a JSON object with a list of path strings, a volume
 * name and a boolean flag.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxDataviewSegmentConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeKxDataviewSegmentConfigurationDocument(serializer: Serializer, input: KxDataviewSegmentConfiguration) {
    val DBPATHS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dbPaths"))
    val ONDEMAND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("onDemand"))
    val VOLUMENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("volumeName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DBPATHS_DESCRIPTOR)
        field(ONDEMAND_DESCRIPTOR)
        field(VOLUMENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.dbPaths?.let {
            // Each path is written as a plain JSON string. A null list is omitted, while an empty
            // one is written as "dbPaths":[].
            listField(DBPATHS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.volumeName?.let { field(VOLUMENAME_DESCRIPTOR, it) }
        // onDemand is written without a null check, so the key is present in every output. With
        // dbPaths ["/a"], volumeName null and onDemand false, the result is
        // {"dbPaths":["/a"],"onDemand":false}.
        field(ONDEMAND_DESCRIPTOR, input.onDemand)
    }
}

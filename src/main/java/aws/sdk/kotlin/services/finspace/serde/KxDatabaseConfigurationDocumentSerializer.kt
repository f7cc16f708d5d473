/*
 * Writes a KxDatabaseConfiguration as a JSON object and hands nested values to other serializers.
 * Each cache configuration element goes through serializeKxDatabaseCacheConfigurationDocument, and
 * the dataview configuration goes through serializeKxDataviewConfigurationDocument. Null
 * properties are omitted.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxDatabaseConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeKxDatabaseConfigurationDocument(serializer: Serializer, input: KxDatabaseConfiguration) {
    val CACHECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("cacheConfigurations"))
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseName"))
    val DATAVIEWCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dataviewConfiguration"))
    val DATAVIEWNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewName"))
    // Keys appear in the order of the calls inside serializeStruct, starting with "databaseName",
    // not in this registration order.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CACHECONFIGURATIONS_DESCRIPTOR)
        field(CHANGESETID_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(DATAVIEWCONFIGURATION_DESCRIPTOR)
        field(DATAVIEWNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.databaseName?.let { field(DATABASENAME_DESCRIPTOR, it) }
        // A null list is omitted, while an empty list is still written, as
        // "cacheConfigurations":[].
        input.cacheConfigurations?.let {
            listField(CACHECONFIGURATIONS_DESCRIPTOR) {
                for (el0 in it) {
                    // asSdkSerializable pairs each element with its serializer function so the
                    // list writer can emit it as a nested object.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeKxDatabaseCacheConfigurationDocument))
                }
            }
        }
        input.changesetId?.let { field(CHANGESETID_DESCRIPTOR, it) }
        input.dataviewName?.let { field(DATAVIEWNAME_DESCRIPTOR, it) }
        // The nested struct is passed to serializeKxDataviewConfigurationDocument together with
        // its descriptor, producing an object under "dataviewConfiguration".
        input.dataviewConfiguration?.let { field(DATAVIEWCONFIGURATION_DESCRIPTOR, it, ::serializeKxDataviewConfigurationDocument) }
    }
}

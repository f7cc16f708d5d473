/*
 * Writes a CapacityConfiguration as a JSON object, leaving out any field that is null.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CapacityConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCapacityConfigurationDocument(serializer: Serializer, input: CapacityConfiguration) {
    val NODECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("nodeCount"))
    val NODETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nodeType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NODECOUNT_DESCRIPTOR)
        field(NODETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // nodeType is written before nodeCount, the reverse of the descriptor order; readers match
        // by key, so the order does not affect reading back.
        input.nodeType?.let { field(NODETYPE_DESCRIPTOR, it) }
        input.nodeCount?.let { field(NODECOUNT_DESCRIPTOR, it) }
    }
}

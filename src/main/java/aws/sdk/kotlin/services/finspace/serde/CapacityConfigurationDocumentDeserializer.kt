/*
 * Reads a CapacityConfiguration from a JSON object with "nodeCount" and "nodeType". The loop takes
 * fields by descriptor index until findNextFieldIndex returns null, skips unknown keys, then runs
 * correctErrors and build on the builder.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CapacityConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCapacityConfigurationDocument(deserializer: Deserializer): CapacityConfiguration {
    val builder = CapacityConfiguration.Builder()
    val NODECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("nodeCount"))
    val NODETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nodeType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NODECOUNT_DESCRIPTOR)
        field(NODETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // nodeCount is read as Int and nodeType as String; a missing key leaves its field
                // null.
                NODECOUNT_DESCRIPTOR.index -> builder.nodeCount = deserializeInt()
                NODETYPE_DESCRIPTOR.index -> builder.nodeType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

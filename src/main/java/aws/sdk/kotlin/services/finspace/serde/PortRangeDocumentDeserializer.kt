/*
 * Reads a JSON object into a PortRange. Each key is matched against the two integer descriptors,
 * matched values are stored in a builder, and the builder is built once the object ends.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.PortRange
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePortRangeDocument(deserializer: Deserializer): PortRange {
    val builder = PortRange.Builder()
    val FROM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("from"))
    val TO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("to"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FROM_DESCRIPTOR)
        field(TO_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys are skipped. A repeated key overwrites the earlier value, so
            // {"from":1,"from":5} gives from = 5. An absent key leaves that builder field
            // untouched.
            when (findNextFieldIndex()) {
                FROM_DESCRIPTOR.index -> builder.from = deserializeInt()
                TO_DESCRIPTOR.index -> builder.to = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs only after the whole object has been read, so it sees the final builder state just
    // before build() creates the value.
    builder.correctErrors()
    return builder.build()
}

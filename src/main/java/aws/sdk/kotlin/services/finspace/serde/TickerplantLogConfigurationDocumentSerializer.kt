/*
 * Writes a TickerplantLogConfiguration as a JSON object whose only key holds its
 * tickerplantLogVolumes strings, through whatever serializer the caller passes, so it can be
 * nested inside a larger document.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.TickerplantLogConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTickerplantLogConfigurationDocument(serializer: Serializer, input: TickerplantLogConfiguration) {
    val TICKERPLANTLOGVOLUMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tickerplantLogVolumes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TICKERPLANTLOGVOLUMES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out entirely, while an empty list still writes an empty
        // array; listOf("a", "b") becomes {"tickerplantLogVolumes":["a","b"]}.
        input.tickerplantLogVolumes?.let {
            listField(TICKERPLANTLOGVOLUMES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
    }
}

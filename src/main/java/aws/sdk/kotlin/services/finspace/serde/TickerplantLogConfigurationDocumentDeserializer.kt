/*
 * Reads one JSON object into a TickerplantLogConfiguration whose only known key is
 * "tickerplantLogVolumes", a list of strings. Any other key is skipped, and the loop ends once the
 * object has no more keys.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.TickerplantLogConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTickerplantLogConfigurationDocument(deserializer: Deserializer): TickerplantLogConfiguration {
    val builder = TickerplantLogConfiguration.Builder()
    val TICKERPLANTLOGVOLUMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tickerplantLogVolumes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TICKERPLANTLOGVOLUMES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The strings are gathered into a new list that is assigned after the array
                // closes. So [] gives an empty list, and an absent key leaves the property unset.
                TICKERPLANTLOGVOLUMES_DESCRIPTOR.index -> builder.tickerplantLogVolumes = deserializer.deserializeList(TICKERPLANTLOGVOLUMES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A JSON null element aborts the read with a DeserializationException. For
                        // ["v1", null] nothing is assigned and no configuration is returned.
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else throw DeserializationException("Invalid server response, missing required field from 'tickerplantLogVolumes'.")
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

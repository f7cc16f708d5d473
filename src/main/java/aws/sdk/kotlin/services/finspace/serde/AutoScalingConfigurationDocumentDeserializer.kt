/*
 * Reads an AutoScalingConfiguration from a JSON object. One descriptor per field maps a JSON key
 * and kind to an index, and the loop asks the deserializer for the next known field's index until
 * it returns null at the end of the object. Matched fields are read with the reader for their
 * kind, unknown keys are skipped, and the filled builder goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.AutoScalingConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAutoScalingConfigurationDocument(deserializer: Deserializer): AutoScalingConfiguration {
    val builder = AutoScalingConfiguration.Builder()
    // Node counts are read as Int; the metric target and both cooldowns are read as Double.
    val AUTOSCALINGMETRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("autoScalingMetric"))
    val MAXNODECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxNodeCount"))
    val METRICTARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("metricTarget"))
    val MINNODECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minNodeCount"))
    val SCALEINCOOLDOWNSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("scaleInCooldownSeconds"))
    val SCALEOUTCOOLDOWNSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("scaleOutCooldownSeconds"))
    // Fields are registered in alphabetical key order; matching goes by index, so the order of
    // keys in the JSON does not matter.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOSCALINGMETRIC_DESCRIPTOR)
        field(MAXNODECOUNT_DESCRIPTOR)
        field(METRICTARGET_DESCRIPTOR)
        field(MINNODECOUNT_DESCRIPTOR)
        field(SCALEINCOOLDOWNSECONDS_DESCRIPTOR)
        field(SCALEOUTCOOLDOWNSECONDS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each known key sets one builder field; a key seen twice keeps the last value, and a
            // missing key leaves the field null.
            when (findNextFieldIndex()) {
                AUTOSCALINGMETRIC_DESCRIPTOR.index -> builder.autoScalingMetric = deserializeString()
                MAXNODECOUNT_DESCRIPTOR.index -> builder.maxNodeCount = deserializeInt()
                METRICTARGET_DESCRIPTOR.index -> builder.metricTarget = deserializeDouble()
                MINNODECOUNT_DESCRIPTOR.index -> builder.minNodeCount = deserializeInt()
                SCALEINCOOLDOWNSECONDS_DESCRIPTOR.index -> builder.scaleInCooldownSeconds = deserializeDouble()
                SCALEOUTCOOLDOWNSECONDS_DESCRIPTOR.index -> builder.scaleOutCooldownSeconds = deserializeDouble()
                // null means the object has no more fields, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called after the loop so it sees every field the JSON supplied.
    builder.correctErrors()
    return builder.build()
}

/*
 * Writes an AutoScalingConfiguration as a JSON object. It declares the same six key descriptors as
 * the reader, then writes each field only when it is non-null, so unset fields are left out of the
 * output rather than written as null.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.AutoScalingConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAutoScalingConfigurationDocument(serializer: Serializer, input: AutoScalingConfiguration) {
    // These names must match the reader's keys, or a written value would be skipped when read
    // back.
    val AUTOSCALINGMETRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("autoScalingMetric"))
    val MAXNODECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxNodeCount"))
    val METRICTARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("metricTarget"))
    val MINNODECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minNodeCount"))
    val SCALEINCOOLDOWNSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("scaleInCooldownSeconds"))
    val SCALEOUTCOOLDOWNSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("scaleOutCooldownSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOSCALINGMETRIC_DESCRIPTOR)
        field(MAXNODECOUNT_DESCRIPTOR)
        field(METRICTARGET_DESCRIPTOR)
        field(MINNODECOUNT_DESCRIPTOR)
        field(SCALEINCOOLDOWNSECONDS_DESCRIPTOR)
        field(SCALEOUTCOOLDOWNSECONDS_DESCRIPTOR)
    }
    // Output order follows the let calls below, not the descriptor order: minNodeCount,
    // maxNodeCount, autoScalingMetric, metricTarget, then the two cooldowns.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A zero count is non-null and so is written; only null is omitted.
        input.minNodeCount?.let { field(MINNODECOUNT_DESCRIPTOR, it) }
        input.maxNodeCount?.let { field(MAXNODECOUNT_DESCRIPTOR, it) }
        input.autoScalingMetric?.let { field(AUTOSCALINGMETRIC_DESCRIPTOR, it) }
        input.metricTarget?.let { field(METRICTARGET_DESCRIPTOR, it) }
        input.scaleInCooldownSeconds?.let { field(SCALEINCOOLDOWNSECONDS_DESCRIPTOR, it) }
        input.scaleOutCooldownSeconds?.let { field(SCALEOUTCOOLDOWNSECONDS_DESCRIPTOR, it) }
    }
}

package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxDataviewRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateKxDataviewOperationBody(context: ExecutionContext, input: CreateKxDataviewRequest): ByteArray {
    val serializer = JsonSerializer()
    val AUTOUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("autoUpdate"))
    val AVAILABILITYZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("availabilityZoneId"))
    val AZMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("azMode"))
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DATAVIEWNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewName"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val READWRITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("readWrite"))
    val SEGMENTCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("segmentConfigurations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOUPDATE_DESCRIPTOR)
        field(AVAILABILITYZONEID_DESCRIPTOR)
        field(AZMODE_DESCRIPTOR)
        field(CHANGESETID_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DATAVIEWNAME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(READWRITE_DESCRIPTOR)
        field(SEGMENTCONFIGURATIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.dataviewName?.let { field(DATAVIEWNAME_DESCRIPTOR, it) }
        input.azMode?.let { field(AZMODE_DESCRIPTOR, it.value) }
        input.availabilityZoneId?.let { field(AVAILABILITYZONEID_DESCRIPTOR, it) }
        input.changesetId?.let { field(CHANGESETID_DESCRIPTOR, it) }
        input.segmentConfigurations?.let {
            listField(SEGMENTCONFIGURATIONS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeKxDataviewSegmentConfigurationDocument))
                }
            }
        }
        field(AUTOUPDATE_DESCRIPTOR, input.autoUpdate)
        field(READWRITE_DESCRIPTOR, input.readWrite)
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
    }
    return serializer.toByteArray()
}

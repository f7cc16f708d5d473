/*
 * Builds the POST request for creating a dataview. environmentId and databaseName are placed in
 * the URI path, and the remaining request fields go into a JSON body.
 * CreateKxDataviewOperationSerializer first checks and encodes the path labels, then calls
 * serializeCreateKxDataviewOperationBody for the body. That function generates a clientToken from
 * the execution context whenever the caller supplied none.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CreateKxDataviewRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateKxDataviewOperationSerializer : HttpSerializer.NonStreaming<CreateKxDataviewRequest> {
    override fun serialize(context: ExecutionContext, input: CreateKxDataviewRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // These two values form the URI rather than the body, so a null fails with
        // IllegalArgumentException before any URL or body is built.
        val environmentId = input.environmentId
            ?: throw IllegalArgumentException("environmentId is bound to the URI and must not be null")
        val databaseName = input.databaseName
            ?: throw IllegalArgumentException("databaseName is bound to the URI and must not be null")
        // The resulting path is
        // /kx/environments/{environmentId}/databases/{databaseName}/dataviews. The two caller
        // values use label encoding, while the fixed words use plain path encoding.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("kx"))
            add(PercentEncoding.path.encode("environments"))
            add(PercentEncoding.smithyLabel.encode(environmentId))
            add(PercentEncoding.path.encode("databases"))
            add(PercentEncoding.smithyLabel.encode(databaseName))
            add(PercentEncoding.path.encode("dataviews"))
        }
        val payload = serializeCreateKxDataviewOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already on the builder and adds application/json only
        // when the header is absent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * JSON key order follows the order of the field calls below, not the order of the descriptor list.
 */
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
        // A null list leaves out the key entirely, while an empty list is written as an empty
        // array. Each element goes through the shared segment-configuration document serializer.
        input.segmentConfigurations?.let {
            listField(SEGMENTCONFIGURATIONS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeKxDataviewSegmentConfigurationDocument))
                }
            }
        }
        // autoUpdate and readWrite are written with no null check, so both keys appear in every
        // body.
        field(AUTOUPDATE_DESCRIPTOR, input.autoUpdate)
        field(READWRITE_DESCRIPTOR, input.readWrite)
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // A caller-supplied clientToken is sent as given. Otherwise the context's
        // idempotencyTokenProvider creates one, so every body carries a clientToken.
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
    }
    return serializer.toByteArray()
}

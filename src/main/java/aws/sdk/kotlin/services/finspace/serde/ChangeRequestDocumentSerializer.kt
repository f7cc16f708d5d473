/*
 * Writes a ChangeRequest as a JSON object, writing each field only when it is non-null.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.ChangeRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeChangeRequestDocument(serializer: Serializer, input: ChangeRequest) {
    val CHANGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("changeType"))
    val DBPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dbPath"))
    val S3PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Path"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGETYPE_DESCRIPTOR)
        field(DBPATH_DESCRIPTOR)
        field(S3PATH_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written through its value string, the same text the reader hands to
        // ChangeType.fromValue.
        input.changeType?.let { field(CHANGETYPE_DESCRIPTOR, it.value) }
        // Writes s3Path before dbPath, an order that differs from the descriptor list but does not
        // affect key-based reading.
        input.s3Path?.let { field(S3PATH_DESCRIPTOR, it) }
        input.dbPath?.let { field(DBPATH_DESCRIPTOR, it) }
    }
}

/*
 * Reads a ChangeRequest from a JSON object with "changeType", "dbPath" and "s3Path". The loop
 * takes known fields by index until the object ends, skipping other keys. changeType is declared
 * as an Enum but read as a string and then passed to ChangeType.fromValue.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.ChangeRequest
import aws.sdk.kotlin.services.finspace.model.ChangeType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeChangeRequestDocument(deserializer: Deserializer): ChangeRequest {
    val builder = ChangeRequest.Builder()
    // Declared as SerialKind.Enum, though the loop below reads it with deserializeString.
    val CHANGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("changeType"))
    val DBPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dbPath"))
    val S3PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Path"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGETYPE_DESCRIPTOR)
        field(DBPATH_DESCRIPTOR)
        field(S3PATH_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string goes to ChangeType.fromValue, so the mapping from wire text to
                // ChangeType is decided there.
                CHANGETYPE_DESCRIPTOR.index -> builder.changeType = ChangeType.fromValue(deserializeString())
                DBPATH_DESCRIPTOR.index -> builder.dbPath = deserializeString()
                S3PATH_DESCRIPTOR.index -> builder.s3Path = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after every present key has been read; missing keys leave their fields null.
    builder.correctErrors()
    return builder.build()
}

/*
 * Reads one JSON object into a KxChangesetListEntry: an id, a status enum and three timestamps.
 * Each key is matched through its descriptor, unknown keys are skipped, and the loop ends when the
 * object runs out of keys. The builder is then finalized and built.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.ChangesetStatus
import aws.sdk.kotlin.services.finspace.model.KxChangesetListEntry
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeKxChangesetListEntryDocument(deserializer: Deserializer): KxChangesetListEntry {
    val builder = KxChangesetListEntry.Builder()
    // Timestamp descriptors declare only the kind; the wire format is chosen when each value is
    // read below.
    val ACTIVEFROMTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("activeFromTimestamp"))
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
    val LASTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTimestamp"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVEFROMTIMESTAMP_DESCRIPTOR)
        field(CHANGESETID_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(LASTMODIFIEDTIMESTAMP_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // All three timestamps are read as epoch seconds, so a value of 90 means 90
                // seconds after the Unix epoch.
                ACTIVEFROMTIMESTAMP_DESCRIPTOR.index -> builder.activeFromTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CHANGESETID_DESCRIPTOR.index -> builder.changesetId = deserializeString()
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.lastModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The status arrives as a string and is mapped to ChangesetStatus with fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = ChangesetStatus.fromValue(deserializeString())
                // A repeated key is read again and overwrites the earlier value, since each match
                // simply reassigns the builder property.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

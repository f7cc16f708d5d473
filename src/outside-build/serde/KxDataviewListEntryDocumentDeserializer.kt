/*
 * Reads one KxDataviewListEntry from a JSON object, walking its keys with deserializeStruct and
 * storing each recognised value into a builder that is built once the object closes. Fifteen field
 * descriptors tie JSON keys to builder properties by index. Scalars are read directly, enum
 * strings go through the enum types' fromValue, and timestamps are parsed as epoch seconds. The
 * two array fields hand each element to deserializeKxDataviewActiveVersionDocument or
 * deserializeKxDataviewSegmentConfigurationDocument on the same deserializer, so each nested
 * object is consumed in place before the loop asks for the next key.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.KxAzMode
import aws.sdk.kotlin.services.finspace.model.KxDataviewActiveVersion
import aws.sdk.kotlin.services.finspace.model.KxDataviewListEntry
import aws.sdk.kotlin.services.finspace.model.KxDataviewSegmentConfiguration
import aws.sdk.kotlin.services.finspace.model.KxDataviewStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeKxDataviewListEntryDocument(deserializer: Deserializer): KxDataviewListEntry {
    val builder = KxDataviewListEntry.Builder()
    val ACTIVEVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("activeVersions"))
    val AUTOUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("autoUpdate"))
    val AVAILABILITYZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("availabilityZoneId"))
    val AZMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("azMode"))
    val CHANGESETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("changesetId"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTimestamp"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("databaseName"))
    val DATAVIEWNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dataviewName"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
    val LASTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTimestamp"))
    val READWRITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("readWrite"))
    val SEGMENTCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("segmentConfigurations"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVEVERSIONS_DESCRIPTOR)
        field(AUTOUPDATE_DESCRIPTOR)
        field(AVAILABILITYZONEID_DESCRIPTOR)
        field(AZMODE_DESCRIPTOR)
        field(CHANGESETID_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(DATAVIEWNAME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENVIRONMENTID_DESCRIPTOR)
        field(LASTMODIFIEDTIMESTAMP_DESCRIPTOR)
        field(READWRITE_DESCRIPTOR)
        field(SEGMENTCONFIGURATIONS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass consumes exactly one key and its value. Null ends the loop when the object
            // closes, and unmatched keys are skipped, so extra response fields do not fail the
            // parse. Fields that never appear keep the builder's default.
            when (findNextFieldIndex()) {
                ACTIVEVERSIONS_DESCRIPTOR.index -> builder.activeVersions =
                    deserializer.deserializeList(ACTIVEVERSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<KxDataviewActiveVersion>()
                        while (hasNextElement()) {
                            // Every element must be a non-null object. A JSON null anywhere in
                            // activeVersions aborts the whole entry with a
                            // DeserializationException rather than being skipped.
                            val el0 = if (nextHasValue()) {
                                deserializeKxDataviewActiveVersionDocument(deserializer) 
                                    
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'activeVersions'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
            	AUTOUPDATE_DESCRIPTOR.index -> builder.autoUpdate = deserializeBoolean()
            	AVAILABILITYZONEID_DESCRIPTOR.index -> builder.availabilityZoneId = deserializeString()
            	// The raw string is read first and then handed to KxAzMode.fromValue, so the
            	// mapping from text to enum lives in the model type rather than in this reader.
            	AZMODE_DESCRIPTOR.index -> builder.azMode = deserializeString().let { KxAzMode.fromValue(it) }
            	CHANGESETID_DESCRIPTOR.index -> builder.changesetId = deserializeString()
            	// Both timestamps are read as numeric epoch seconds. For example, 1700000000
            	// becomes the Instant that many seconds after the Unix epoch.
            	CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
            	DATABASENAME_DESCRIPTOR.index -> builder.databaseName = deserializeString()
            	DATAVIEWNAME_DESCRIPTOR.index -> builder.dataviewName = deserializeString()
            	DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
            	ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
            	LASTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.lastModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
            	READWRITE_DESCRIPTOR.index -> builder.readWrite = deserializeBoolean()
            	// An empty array gives an empty list, not null, so a present but empty
            	// segmentConfigurations can be told apart from an absent one.
            	SEGMENTCONFIGURATIONS_DESCRIPTOR.index -> builder.segmentConfigurations =
                    deserializer.deserializeList(SEGMENTCONFIGURATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<KxDataviewSegmentConfiguration>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                // Each call reads one nested object, so the list keeps the JSON
                                // array order. A null element throws just as it does for
                                // activeVersions.
                                deserializeKxDataviewSegmentConfigurationDocument(deserializer) 
                                    
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'segmentConfigurations'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
            	// Status follows the same pattern as azMode, going from string to KxDataviewStatus
            	// through fromValue.
            	STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { KxDataviewStatus.fromValue(it) }
            	STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    // The builder goes through correctErrors() before build(), the same finishing step the segment
    // configuration reader uses.
    return builder.correctErrors().build()
}

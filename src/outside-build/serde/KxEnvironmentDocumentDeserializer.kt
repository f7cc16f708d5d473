/*
 * Turns one JSON object describing an environment into a KxEnvironment. Seventeen field
 * descriptors pair each JSON key with its value kind and are all registered in one object
 * descriptor. A loop then asks the reader for each next known key and routes its value into a
 * shared builder: scalars are read directly, enum keys as strings mapped through fromValue,
 * timestamps as epoch seconds, and nested objects and list items through other document
 * deserializers. Unknown keys are skipped, and the builder is corrected and built only after the
 * object closes.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CustomDnsServer
import aws.sdk.kotlin.services.finspace.model.DnsStatus
import aws.sdk.kotlin.services.finspace.model.EnvironmentStatus
import aws.sdk.kotlin.services.finspace.model.KxEnvironment
import aws.sdk.kotlin.services.finspace.model.TgwStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeKxEnvironmentDocument(deserializer: Deserializer): KxEnvironment {
    val builder = KxEnvironment.Builder()

    // Each descriptor here is also passed to field() below, because findNextFieldIndex only
    // matches keys registered in OBJ_DESCRIPTOR; a descriptor added here but not there would never
    // be matched by its branch.
    val AVAILABILITYZONEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("availabilityZoneIds"))
    val AWSACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsAccountId"))
    val CERTIFICATEAUTHORITYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("certificateAuthorityArn"))
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTimestamp"))
    val CUSTOMDNSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("customDNSConfiguration"))
    val DEDICATEDSERVICEACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dedicatedServiceAccountId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DNSSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("dnsStatus"))
    val ENVIRONMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentArn"))
    val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TGWSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("tgwStatus"))
    val TRANSITGATEWAYCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("transitGatewayConfiguration"))
    val UPDATETIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateTimestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AVAILABILITYZONEIDS_DESCRIPTOR)
        field(AWSACCOUNTID_DESCRIPTOR)
        field(CERTIFICATEAUTHORITYARN_DESCRIPTOR)
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(CUSTOMDNSCONFIGURATION_DESCRIPTOR)
        field(DEDICATEDSERVICEACCOUNTID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DNSSTATUS_DESCRIPTOR)
        field(ENVIRONMENTARN_DESCRIPTOR)
        field(ENVIRONMENTID_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TGWSTATUS_DESCRIPTOR)
        field(TRANSITGATEWAYCONFIGURATION_DESCRIPTOR)
        field(UPDATETIMESTAMP_DESCRIPTOR)
    }

    // Keys may arrive in any order and each branch consumes exactly one value, so the loop turns
    // once per key; a key absent from the JSON simply leaves its builder property unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AVAILABILITYZONEIDS_DESCRIPTOR.index -> builder.availabilityZoneIds =
                    deserializer.deserializeList(AVAILABILITYZONEIDS_DESCRIPTOR) {
                        // Elements are kept in order; an empty JSON array yields an empty list,
                        // while a null element, as in ["a", null], throws and fails the whole
                        // environment parse instead of dropping that entry.
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            val el0 = if (true == nextHasValue()) {
                                deserializeString()
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'availabilityZoneIds'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                AWSACCOUNTID_DESCRIPTOR.index -> builder.awsAccountId = deserializeString()
                CERTIFICATEAUTHORITYARN_DESCRIPTOR.index -> builder.certificateAuthorityArn = deserializeString()
                // The value is read as a numeric count of seconds since the Unix epoch, so 1.5
                // becomes the instant one and a half seconds after it.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CUSTOMDNSCONFIGURATION_DESCRIPTOR.index -> builder.customDnsConfiguration =
                    deserializer.deserializeList(CUSTOMDNSCONFIGURATION_DESCRIPTOR) {
                        val col0 = mutableListOf<CustomDnsServer>()
                        while (hasNextElement()) {
                            val el0 = if (true == nextHasValue()) {
                                // Each non-null element is an object read by the CustomDnsServer
                                // document deserializer from the same reader, which must consume
                                // the whole object before hasNextElement is asked again.
                                deserializeCustomDnsServerDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'customDNSConfiguration'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                DEDICATEDSERVICEACCOUNTID_DESCRIPTOR.index -> builder.dedicatedServiceAccountId = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DNSSTATUS_DESCRIPTOR.index -> {
                    // The status enums are sent as JSON strings and converted with fromValue; the
                    // dnsStatus, status and tgwStatus branches all follow this same two-step
                    // pattern.
                    val col2 = deserializeString()
                    builder.dnsStatus = DnsStatus.fromValue(col2)
                }
                ENVIRONMENTARN_DESCRIPTOR.index -> builder.environmentArn = deserializeString()
                ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                KMSKEYID_DESCRIPTOR.index -> builder.kmsKeyId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATUS_DESCRIPTOR.index -> {
                    val col3 = deserializeString()
                    builder.status = EnvironmentStatus.fromValue(col3)
                }
                TGWSTATUS_DESCRIPTOR.index -> {
                    val col4 = deserializeString()
                    builder.tgwStatus = TgwStatus.fromValue(col4)
                }
                // The nested object is handed whole to its own deserializer, which reads it to its
                // closing brace so this loop resumes at the next key of the environment.
                TRANSITGATEWAYCONFIGURATION_DESCRIPTOR.index -> builder.transitGatewayConfiguration = deserializeTransitGatewayConfigurationDocument(deserializer)
                UPDATETIMESTAMP_DESCRIPTOR.index -> builder.updateTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // null marks the end of the environment object; the labelled break leaves the
                // while loop rather than only the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after every key has been read and before build, so it sees the final set of values,
    // including properties left unset because their keys were absent.
    builder.correctErrors()
    return builder.build()
}

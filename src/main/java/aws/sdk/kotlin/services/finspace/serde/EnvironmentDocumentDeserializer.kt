/*
 * Reads an Environment JSON object into an Environment model, mapping ten keys. Plain strings go
 * straight onto the builder. federationMode and status go through their enum fromValue functions.
 * federationParameters is read in place by handing the same deserializer to
 * deserializeFederationParametersDocument. Unknown keys are skipped, and the builder goes through
 * correctErrors before build.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.Environment
import aws.sdk.kotlin.services.finspace.model.EnvironmentStatus
import aws.sdk.kotlin.services.finspace.model.FederationMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEnvironmentDocument(deserializer: Deserializer): Environment {
    val builder = Environment.Builder()
    val AWSACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsAccountId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENVIRONMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentArn"))
    val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
    val ENVIRONMENTURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentUrl"))
    val FEDERATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("federationMode"))
    val FEDERATIONPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("federationParameters"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    // Only keys that have a descriptor registered here and a branch below are read, so a new
    // Environment property needs both.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSACCOUNTID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENVIRONMENTARN_DESCRIPTOR)
        field(ENVIRONMENTID_DESCRIPTOR)
        field(ENVIRONMENTURL_DESCRIPTOR)
        field(FEDERATIONMODE_DESCRIPTOR)
        field(FEDERATIONPARAMETERS_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys can arrive in any order. A repeated key overwrites the earlier value, and a
            // missing key leaves its builder property unset.
            when (findNextFieldIndex()) {
                AWSACCOUNTID_DESCRIPTOR.index -> builder.awsAccountId = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ENVIRONMENTARN_DESCRIPTOR.index -> builder.environmentArn = deserializeString()
                ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                ENVIRONMENTURL_DESCRIPTOR.index -> builder.environmentUrl = deserializeString()
                // The enum string is passed to FederationMode.fromValue; the status branch below
                // does the same with EnvironmentStatus.
                FEDERATIONMODE_DESCRIPTOR.index -> builder.federationMode = FederationMode.fromValue(deserializeString())
                // The nested object is consumed on the shared deserializer, so after this call the
                // loop continues with the next key of the environment object.
                FEDERATIONPARAMETERS_DESCRIPTOR.index -> builder.federationParameters = deserializeFederationParametersDocument(deserializer)
                KMSKEYID_DESCRIPTOR.index -> builder.kmsKeyId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = EnvironmentStatus.fromValue(deserializeString())
                // null marks the end of the object. skipValue on any other key means an extra key
                // in the response does not stop the keys after it from being read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

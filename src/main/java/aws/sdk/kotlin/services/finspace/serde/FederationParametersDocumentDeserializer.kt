/*
 * Reads a FederationParameters JSON object into its model, as used for the federationParameters
 * value of an Environment. All five keys are strings copied onto the builder. Any other key is
 * skipped, and the builder goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.FederationParameters
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFederationParametersDocument(deserializer: Deserializer): FederationParameters {
    val builder = FederationParameters.Builder()
    // Wire keys differ in case from the Kotlin properties: "applicationCallBackURL" fills
    // applicationCallBackUrl and "federationURN" fills federationUrn. A key spelled
    // "federationUrn" would therefore match no descriptor and be skipped.
    val APPLICATIONCALLBACKURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationCallBackURL"))
    val FEDERATIONPROVIDERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("federationProviderName"))
    val FEDERATIONURN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("federationURN"))
    val SAMLMETADATADOCUMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("samlMetadataDocument"))
    val SAMLMETADATAURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("samlMetadataURL"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONCALLBACKURL_DESCRIPTOR)
        field(FEDERATIONPROVIDERNAME_DESCRIPTOR)
        field(FEDERATIONURN_DESCRIPTOR)
        field(SAMLMETADATADOCUMENT_DESCRIPTOR)
        field(SAMLMETADATAURL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may come in any order. A repeated key keeps its last value, and an absent key
            // leaves its property unset.
            when (findNextFieldIndex()) {
                APPLICATIONCALLBACKURL_DESCRIPTOR.index -> builder.applicationCallBackUrl = deserializeString()
                FEDERATIONPROVIDERNAME_DESCRIPTOR.index -> builder.federationProviderName = deserializeString()
                FEDERATIONURN_DESCRIPTOR.index -> builder.federationUrn = deserializeString()
                SAMLMETADATADOCUMENT_DESCRIPTOR.index -> builder.samlMetadataDocument = deserializeString()
                SAMLMETADATAURL_DESCRIPTOR.index -> builder.samlMetadataUrl = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

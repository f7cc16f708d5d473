/*
 * Writes FederationParameters as a JSON object through the given serializer. It uses the same five
 * wire keys, with the same upper-case URL and URN spellings, that
 * deserializeFederationParametersDocument reads. The struct is opened with the descriptor built
 * here, and each non-null property becomes one string key.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.FederationParameters
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFederationParametersDocument(serializer: Serializer, input: FederationParameters) {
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
    // Each property is written only when it is non-null, so an all-null FederationParameters
    // serializes to an empty object. The write order, with the SAML document and URL first,
    // differs from the descriptor order; this only changes the key order in the output.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.samlMetadataDocument?.let { field(SAMLMETADATADOCUMENT_DESCRIPTOR, it) }
        input.samlMetadataUrl?.let { field(SAMLMETADATAURL_DESCRIPTOR, it) }
        input.applicationCallBackUrl?.let { field(APPLICATIONCALLBACKURL_DESCRIPTOR, it) }
        input.federationUrn?.let { field(FEDERATIONURN_DESCRIPTOR, it) }
        input.federationProviderName?.let { field(FEDERATIONPROVIDERNAME_DESCRIPTOR, it) }
    }
}

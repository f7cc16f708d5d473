/*
 * Writes a CustomDnsServer as a JSON object through the given serializer, using the same two wire
 * keys that deserializeCustomDnsServerDocument reads.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CustomDnsServer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCustomDnsServerDocument(serializer: Serializer, input: CustomDnsServer) {
    val CUSTOMDNSSERVERIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDNSServerIP"))
    val CUSTOMDNSSERVERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDNSServerName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CUSTOMDNSSERVERIP_DESCRIPTOR)
        field(CUSTOMDNSSERVERNAME_DESCRIPTOR)
    }
    // A null property is left out rather than written as null. The name is written before the IP,
    // which differs from the descriptor order but only changes the key order inside the JSON
    // object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.customDnsServerName?.let { field(CUSTOMDNSSERVERNAME_DESCRIPTOR, it) }
        input.customDnsServerIp?.let { field(CUSTOMDNSSERVERIP_DESCRIPTOR, it) }
    }
}

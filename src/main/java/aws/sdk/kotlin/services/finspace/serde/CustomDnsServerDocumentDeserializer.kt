/*
 * Reads one CustomDnsServer JSON object from the given deserializer. It maps the customDNSServerIP
 * and customDNSServerName keys onto the builder, skips any other key, and runs correctErrors
 * before build.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CustomDnsServer
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCustomDnsServerDocument(deserializer: Deserializer): CustomDnsServer {
    val builder = CustomDnsServer.Builder()
    val CUSTOMDNSSERVERIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDNSServerIP"))
    val CUSTOMDNSSERVERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDNSServerName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CUSTOMDNSSERVERIP_DESCRIPTOR)
        field(CUSTOMDNSSERVERNAME_DESCRIPTOR)
    }

    // Keys are matched by their exact spelling, so "customDNSServerIP" sets customDnsServerIp. An
    // absent key leaves its property unset, and a repeated key keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CUSTOMDNSSERVERIP_DESCRIPTOR.index -> builder.customDnsServerIp = deserializeString()
                CUSTOMDNSSERVERNAME_DESCRIPTOR.index -> builder.customDnsServerName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

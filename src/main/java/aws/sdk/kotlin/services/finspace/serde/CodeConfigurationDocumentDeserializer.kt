/*
 * Reads a CodeConfiguration from a JSON object with "s3Bucket", "s3Key" and "s3ObjectVersion", all
 * as strings. The loop matches each key to its descriptor index until findNextFieldIndex returns
 * null, skipping anything else. The filled builder is passed through correctErrors and then built.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.CodeConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCodeConfigurationDocument(deserializer: Deserializer): CodeConfiguration {
    val builder = CodeConfiguration.Builder()
    // Key names are case-sensitive; a key that differs in case does not match and is skipped.
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Bucket"))
    val S3KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Key"))
    val S3OBJECTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3ObjectVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3BUCKET_DESCRIPTOR)
        field(S3KEY_DESCRIPTOR)
        field(S3OBJECTVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each branch assigns one field; a repeated key overwrites the earlier value, and
                // an absent key leaves the field null.
                S3BUCKET_DESCRIPTOR.index -> builder.s3Bucket = deserializeString()
                S3KEY_DESCRIPTOR.index -> builder.s3Key = deserializeString()
                S3OBJECTVERSION_DESCRIPTOR.index -> builder.s3ObjectVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

/*
 * Turns the get-user HTTP response into a GetKxUserResponse or throws. deserialize sends any
 * non-success status to throwGetKxUserError. Otherwise it fills a builder from the JSON body via
 * deserializeGetKxUserOperationBody, then calls correctErrors and build. Error dispatch covers
 * five codes. ConflictException and LimitExceededException have no branch here, so they fall to
 * the generic case.
 */
package aws.sdk.kotlin.services.finspace.serde

import aws.sdk.kotlin.services.finspace.model.FinspaceException
import aws.sdk.kotlin.services.finspace.model.GetKxUserResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetKxUserOperationDeserializer : HttpDeserializer.NonStreaming<GetKxUserResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetKxUserResponse {
        // The error function returns Nothing, so control goes on past this line only for a success
        // status.
        if (!call.response.status.isSuccess()) throwGetKxUserError(context, call, payload)

        val builder = GetKxUserResponse.Builder()
        // With no payload the four fields stay unset, and the response is built anyway.
        if (payload != null) {
            deserializeGetKxUserOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

// Always throws: a known error code gives its modeled exception, any other a FinspaceException.
internal fun throwGetKxUserError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error deserializers read the body from this wrapped response, which carries the payload
    // bytes passed in.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that can't be parsed as a restJson1 error ends here, with a FinspaceException
    // wrapping the cause and null details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = FinspaceException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // For example, code ValidationException gives the result of ValidationExceptionDeserializer.
    // An unlisted code such as ConflictException gives a FinspaceException with the parsed
    // message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> FinspaceException(errorDetails.message)
    }
    // Metadata is set for both modeled and generic exceptions before the throw, using the wrapped
    // response and the parsed details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Reads the four string fields by their JSON keys. The descriptors are rebuilt on each call, and
 * OBJ_DESCRIPTOR registers them for matching.
 */
internal fun deserializeGetKxUserOperationBody(builder: GetKxUserResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentId"))
    val IAMROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("iamRole"))
    val USERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userArn"))
    val USERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTID_DESCRIPTOR)
        field(IAMROLE_DESCRIPTOR)
        field(USERARN_DESCRIPTOR)
        field(USERNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label lets break leave the while loop rather than only the when. A null from
        // findNextFieldIndex means no keys remain, and unknown keys are passed over with
        // skipValue.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTID_DESCRIPTOR.index -> builder.environmentId = deserializeString()
                IAMROLE_DESCRIPTOR.index -> builder.iamRole = deserializeString()
                USERARN_DESCRIPTOR.index -> builder.userArn = deserializeString()
                USERNAME_DESCRIPTOR.index -> builder.userName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

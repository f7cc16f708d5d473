/*
 * Declares the service API version string, visible only inside this module, and
 * DefaultFinspaceClient, which runs the 18 kdb operations over HTTP.
 */
package aws.sdk.kotlin.services.finspace

import aws.sdk.kotlin.services.finspace.model.CreateKxChangesetRequest
import aws.sdk.kotlin.services.finspace.model.CreateKxChangesetResponse
import aws.sdk.kotlin.services.finspace.model.CreateKxClusterRequest
import aws.sdk.kotlin.services.finspace.model.CreateKxClusterResponse
import aws.sdk.kotlin.services.finspace.model.CreateKxDatabaseRequest
import aws.sdk.kotlin.services.finspace.model.CreateKxDatabaseResponse
import aws.sdk.kotlin.services.finspace.model.CreateKxDataviewRequest
import aws.sdk.kotlin.services.finspace.model.CreateKxDataviewResponse
import aws.sdk.kotlin.services.finspace.model.GetKxChangesetRequest
import aws.sdk.kotlin.services.finspace.model.GetKxChangesetResponse
import aws.sdk.kotlin.services.finspace.model.GetKxClusterRequest
import aws.sdk.kotlin.services.finspace.model.GetKxClusterResponse
import aws.sdk.kotlin.services.finspace.model.GetKxConnectionStringRequest
import aws.sdk.kotlin.services.finspace.model.GetKxConnectionStringResponse
import aws.sdk.kotlin.services.finspace.model.GetKxEnvironmentRequest
import aws.sdk.kotlin.services.finspace.model.GetKxEnvironmentResponse
import aws.sdk.kotlin.services.finspace.model.GetKxScalingGroupRequest
import aws.sdk.kotlin.services.finspace.model.GetKxScalingGroupResponse
import aws.sdk.kotlin.services.finspace.model.GetKxUserRequest
import aws.sdk.kotlin.services.finspace.model.GetKxUserResponse
import aws.sdk.kotlin.services.finspace.model.ListEnvironmentsRequest
import aws.sdk.kotlin.services.finspace.model.ListEnvironmentsResponse
import aws.sdk.kotlin.services.finspace.model.ListKxChangesetsRequest
import aws.sdk.kotlin.services.finspace.model.ListKxChangesetsResponse
import aws.sdk.kotlin.services.finspace.model.UpdateEnvironmentRequest
import aws.sdk.kotlin.services.finspace.model.UpdateEnvironmentResponse
import aws.sdk.kotlin.services.finspace.model.UpdateKxClusterCodeConfigurationRequest
import aws.sdk.kotlin.services.finspace.model.UpdateKxClusterCodeConfigurationResponse
import aws.sdk.kotlin.services.finspace.model.UpdateKxDataviewRequest
import aws.sdk.kotlin.services.finspace.model.UpdateKxDataviewResponse
import aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentNetworkRequest
import aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentNetworkResponse
import aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentRequest
import aws.sdk.kotlin.services.finspace.model.UpdateKxEnvironmentResponse
import aws.sdk.kotlin.services.finspace.model.UpdateKxVolumeRequest
import aws.sdk.kotlin.services.finspace.model.UpdateKxVolumeResponse
import aws.sdk.kotlin.services.finspace.serde.CreateKxChangesetOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.CreateKxChangesetOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.CreateKxClusterOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.CreateKxClusterOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.CreateKxDatabaseOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.CreateKxDatabaseOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.CreateKxDataviewOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.CreateKxDataviewOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.GetKxChangesetOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.GetKxChangesetOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.GetKxClusterOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.GetKxClusterOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.GetKxConnectionStringOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.GetKxConnectionStringOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.GetKxEnvironmentOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.GetKxEnvironmentOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.GetKxScalingGroupOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.GetKxScalingGroupOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.GetKxUserOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.GetKxUserOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.ListEnvironmentsOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.ListEnvironmentsOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.ListKxChangesetsOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.ListKxChangesetsOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.UpdateEnvironmentOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.UpdateEnvironmentOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.UpdateKxClusterCodeConfigurationOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.UpdateKxClusterCodeConfigurationOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.UpdateKxDataviewOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.UpdateKxDataviewOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.UpdateKxEnvironmentNetworkOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.UpdateKxEnvironmentNetworkOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.UpdateKxEnvironmentOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.UpdateKxEnvironmentOperationSerializer
import aws.sdk.kotlin.services.finspace.serde.UpdateKxVolumeOperationDeserializer
import aws.sdk.kotlin.services.finspace.serde.UpdateKxVolumeOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

internal const val ServiceApiVersion: String = "2021-03-12"

/**
 * Runs the kdb operations of the FinSpace service at [endpointUrl] (scheme, host and port, such as
 * the stand-in's address): each call serializes its request, sends it over HTTP and returns the
 * typed response, or throws the typed exception that the service's error answer names.
 */
public class DefaultFinspaceClient(endpointUrl: String) {
    private val endpoint = endpointUrl.trimEnd('/')
    private val httpClient = HttpClient.newHttpClient()

    public suspend fun createKxChangeset(input: CreateKxChangesetRequest): CreateKxChangesetResponse = execute(input, CreateKxChangesetOperationSerializer(), CreateKxChangesetOperationDeserializer())
    public suspend fun createKxCluster(input: CreateKxClusterRequest): CreateKxClusterResponse = execute(input, CreateKxClusterOperationSerializer(), CreateKxClusterOperationDeserializer())
    public suspend fun createKxDatabase(input: CreateKxDatabaseRequest): CreateKxDatabaseResponse = execute(input, CreateKxDatabaseOperationSerializer(), CreateKxDatabaseOperationDeserializer())
    public suspend fun createKxDataview(input: CreateKxDataviewRequest): CreateKxDataviewResponse = execute(input, CreateKxDataviewOperationSerializer(), CreateKxDataviewOperationDeserializer())
    public suspend fun getKxChangeset(input: GetKxChangesetRequest): GetKxChangesetResponse = execute(input, GetKxChangesetOperationSerializer(), GetKxChangesetOperationDeserializer())
    public suspend fun getKxCluster(input: GetKxClusterRequest): GetKxClusterResponse = execute(input, GetKxClusterOperationSerializer(), GetKxClusterOperationDeserializer())
    public suspend fun getKxConnectionString(input: GetKxConnectionStringRequest): GetKxConnectionStringResponse = execute(input, GetKxConnectionStringOperationSerializer(), GetKxConnectionStringOperationDeserializer())
    public suspend fun getKxEnvironment(input: GetKxEnvironmentRequest): GetKxEnvironmentResponse = execute(input, GetKxEnvironmentOperationSerializer(), GetKxEnvironmentOperationDeserializer())
    public suspend fun getKxScalingGroup(input: GetKxScalingGroupRequest): GetKxScalingGroupResponse = execute(input, GetKxScalingGroupOperationSerializer(), GetKxScalingGroupOperationDeserializer())
    public suspend fun getKxUser(input: GetKxUserRequest): GetKxUserResponse = execute(input, GetKxUserOperationSerializer(), GetKxUserOperationDeserializer())
    public suspend fun listEnvironments(input: ListEnvironmentsRequest): ListEnvironmentsResponse = execute(input, ListEnvironmentsOperationSerializer(), ListEnvironmentsOperationDeserializer())
    public suspend fun listKxChangesets(input: ListKxChangesetsRequest): ListKxChangesetsResponse = execute(input, ListKxChangesetsOperationSerializer(), ListKxChangesetsOperationDeserializer())
    public suspend fun updateEnvironment(input: UpdateEnvironmentRequest): UpdateEnvironmentResponse = execute(input, UpdateEnvironmentOperationSerializer(), UpdateEnvironmentOperationDeserializer())
    public suspend fun updateKxClusterCodeConfiguration(input: UpdateKxClusterCodeConfigurationRequest): UpdateKxClusterCodeConfigurationResponse = execute(input, UpdateKxClusterCodeConfigurationOperationSerializer(), UpdateKxClusterCodeConfigurationOperationDeserializer())
    public suspend fun updateKxDataview(input: UpdateKxDataviewRequest): UpdateKxDataviewResponse = execute(input, UpdateKxDataviewOperationSerializer(), UpdateKxDataviewOperationDeserializer())
    public suspend fun updateKxEnvironment(input: UpdateKxEnvironmentRequest): UpdateKxEnvironmentResponse = execute(input, UpdateKxEnvironmentOperationSerializer(), UpdateKxEnvironmentOperationDeserializer())
    public suspend fun updateKxEnvironmentNetwork(input: UpdateKxEnvironmentNetworkRequest): UpdateKxEnvironmentNetworkResponse = execute(input, UpdateKxEnvironmentNetworkOperationSerializer(), UpdateKxEnvironmentNetworkOperationDeserializer())
    public suspend fun updateKxVolume(input: UpdateKxVolumeRequest): UpdateKxVolumeResponse = execute(input, UpdateKxVolumeOperationSerializer(), UpdateKxVolumeOperationDeserializer())

    private suspend fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        val body = (request.body as? HttpBody.Bytes)?.bytes
        val sent = HttpRequest.newBuilder(URI.create(endpoint + request.url.encodedPathAndQuery()))
            .method(request.method.name, body?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
        request.headers.entries().forEach { (name, value) -> sent.header(name, value) }
        val answer = httpClient.sendAsync(sent.build(), BodyHandlers.ofByteArray()).await()
        val payload = answer.body()
        val response = HttpResponse(HttpStatusCode(answer.statusCode()), Headers(answer.headers().map()), HttpBody.fromBytes(payload))
        return deserializer.deserialize(context, HttpCall(request, response), payload.takeIf { it.isNotEmpty() })
    }
}

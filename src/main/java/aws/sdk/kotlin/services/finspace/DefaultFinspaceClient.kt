/*
 * Declares the service API version string, visible only inside this module.
 */
package aws.sdk.kotlin.services.finspace

import aws.sdk.kotlin.services.finspace.model.*
import aws.sdk.kotlin.services.finspace.serde.*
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

/*
 * A JDK HttpServer on an ephemeral loopback port plays the service. It appends each request's raw
 * path, query and body to sent, and takes the reply's status, body and optional X-Amzn-ErrorType
 * header from three mutable fields. Tests follow one order: call answer(), make the client call,
 * then inspect the thrown exception, the parsed output or sent. sent is cleared before each test,
 * but the answer fields carry over, so each test that depends on a reply sets it first.
 */
package aws.sdk.kotlin.services.finspace

import aws.sdk.kotlin.services.finspace.model.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.time.Instant
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The rules the operations rest on, against a local server that answers what each test sets and
 * records what the client sent.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ProtocolRulesTest {
    /**
     * target keeps the raw, still percent-encoded path, plus "?query" when a query exists, so
     * tests can assert the exact encoding the client produced.
     */
    private class Sent(val target: String, val body: String)

    private var status = 200
    private var answer = "{}"
    private var errorType: String? = null
    private val sent = mutableListOf<Sent>()
    /**
     * Binds an ephemeral loopback port with the system default backlog and starts inside apply, so
     * the server is running before client reads its port.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val uri = exchange.requestURI
            sent += Sent(uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: ""), exchange.requestBody.readBytes().decodeToString())
            errorType?.let { exchange.responseHeaders.set("X-Amzn-ErrorType", it) }
            val bytes = answer.toByteArray()
            // For the JDK HttpServer, a length of 0 means a chunked reply of any size, so an empty
            // answer goes out as an empty chunked body rather than as no body.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val client = DefaultFinspaceClient("http://127.0.0.1:${server.address.port}")

    /**
     * Sets all three reply fields together; errorType defaults to null, so a header from an
     * earlier answer does not carry over.
     */
    private fun answer(status: Int, body: String, errorType: String? = null) {
        this.status = status
        this.answer = body
        this.errorType = errorType
    }

    /**
     * One instance serves all tests, so the record of sent requests is emptied before each one.
     */
    @BeforeEach
    fun reset() = sent.clear()

    @AfterAll
    fun stop() = server.stop(0)

    private suspend fun getCluster() = client.getKxCluster(GetKxClusterRequest { environmentId = "e"; clusterName = "c" })

    private suspend fun getEnvironment() = client.getKxEnvironment(GetKxEnvironmentRequest { environmentId = "e" })

    @Test
    fun errorAnswerBecomesTheTypedExceptionWithItsCodeAndMessage() = runBlocking {
        // The error code has three sources, checked in turn: the X-Amzn-ErrorType header (used
        // here), then __type, then the body's code field. A 404 is recorded as a Client error and
        // a 500 as a Server error.
        answer(404, """{"message":"no such cluster"}""", "ResourceNotFoundException")
        val notFound = assertThrows<ResourceNotFoundException> { getCluster() }
        assertEquals("no such cluster", notFound.message)
        val attributes = notFound.sdkErrorMetadata.attributes
        assertEquals("ResourceNotFoundException", attributes[ServiceErrorMetadata.ErrorCode])
        assertEquals(ServiceException.ErrorType.Client, attributes[ServiceErrorMetadata.ErrorType])
        assertNotNull(attributes[ServiceErrorMetadata.ProtocolResponse])

        // No header this time, so the code comes from __type. The namespace before '#' and the
        // suffix after ':' are dropped, leaving ResourceAlreadyExistsException.
        answer(409, """{"__type":"com.amazonaws.finspace#ResourceAlreadyExistsException:http://internal/","message":"taken"}""")
        val taken = assertThrows<ResourceAlreadyExistsException> {
            client.createKxDatabase(CreateKxDatabaseRequest { environmentId = "e"; databaseName = "d" })
        }
        assertEquals("taken", taken.message)
        assertEquals("ResourceAlreadyExistsException", taken.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])

        answer(500, """{"code":"InternalServerException","message":"broken"}""")
        val server = assertThrows<InternalServerException> { getEnvironment() }
        assertEquals(ServiceException.ErrorType.Server, server.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType])
    }

    @Test
    fun updateKxEnvironmentErrorWithEmptyBodyBecomesTheTypedException() = runBlocking {
        // With an empty body, only the header supplies the code, and the typed exception is still
        // chosen.
        answer(404, "", "ResourceNotFoundException")
        val notFound = assertThrows<ResourceNotFoundException> { client.updateKxEnvironment(UpdateKxEnvironmentRequest { environmentId = "e" }) }
        assertEquals("ResourceNotFoundException", notFound.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    @Test
    fun unknownErrorCodeBecomesFinspaceException() = runBlocking {
        answer(400, """{"code":"SomethingNewException","Message":"slow down"}""")
        val error = assertThrows<FinspaceException> { getCluster() }
        // assertThrows also accepts subclasses, so this check proves that the base
        // FinspaceException itself was thrown; the capitalised Message key is read as well.
        assertEquals(FinspaceException::class, error::class)
        assertEquals("slow down", error.message)
        assertEquals("SomethingNewException", error.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    @Test
    fun errorBodyThatIsNotJsonFailsToParse() = runBlocking {
        answer(502, "<html>bad gateway</html>")
        // An error body that is not JSON still gives a FinspaceException, with the parse failure
        // as its cause and no error code recorded.
        val error = assertThrows<FinspaceException> { getCluster() }
        assertEquals("Failed to parse response as 'restJson1' error", error.message)
        assertNotNull(error.cause)
        assertNull(error.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    @Test
    fun nullPathLabelFailsBeforeAnythingIsSent() = runBlocking {
        // A null path label throws IllegalArgumentException inside the client, and the empty sent
        // list shows that no request went out.
        assertThrows<IllegalArgumentException> { client.getKxCluster(GetKxClusterRequest { environmentId = "e" }) }
        assertThrows<IllegalArgumentException> { client.updateKxVolume(UpdateKxVolumeRequest { volumeName = "v" }) }
        assertTrue(sent.isEmpty())
    }

    @Test
    fun labelsAndQueryValuesArePercentEncoded() = runBlocking {
        answer(200, "{}")
        client.getKxUser(GetKxUserRequest { environmentId = "env 1/ü"; userName = "a:b" })
        client.getKxConnectionString(GetKxConnectionStringRequest { environmentId = "e"; userArn = "arn:x/y z"; clusterName = "c&d" })
        // Worked example: a space becomes %20, '/' becomes %2F, ü becomes its two UTF-8 bytes
        // %C3%BC, and ':' becomes %3A inside a label.
        assertEquals("/kx/environments/env%201%2F%C3%BC/users/a%3Ab", sent[0].target)
        // Query values are encoded too: ':', '/' and the space in the ARN, and '&' in the cluster
        // name, which would otherwise split the query.
        assertEquals("/kx/environments/e/connectionString?userArn=arn%3Ax%2Fy%20z&clusterName=c%26d", sent[1].target)
    }

    @Test
    fun missingClientTokenIsGenerated() = runBlocking {
        answer(200, "{}")
        repeat(2) { client.createKxDatabase(CreateKxDatabaseRequest { environmentId = "e"; databaseName = "d" }) }
        client.createKxDatabase(CreateKxDatabaseRequest { environmentId = "e"; databaseName = "d"; clientToken = "mine" })
        // Jackson's path() gives a missing node whose text is "", so an absent token fails the
        // regex instead of throwing.
        val tokens = sent.map { ObjectMapper().readTree(it.body).path("clientToken").asText() }
        assertTrue(tokens[0].matches(Regex("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")), tokens[0])
        // Each generated token is a fresh lowercase UUID, and a token the caller supplies is sent
        // as given.
        assertNotEquals(tokens[0], tokens[1])
        assertEquals("mine", tokens[2])
    }

    @Test
    fun nullListElementIsRejected() = runBlocking {
        answer(200, """{"availabilityZoneIds":["use1-az1",null]}""")
        val error = assertThrows<DeserializationException> { getEnvironment() }
        // A null inside a list of strings fails the whole call, and the error message names the
        // field.
        assertTrue(error.message!!.contains("availabilityZoneIds"))
    }

    @Test
    fun unknownKeysAreSkippedAndUnknownEnumValuesKept() = runBlocking {
        // The unknown key "added", with its nested arrays and objects, is skipped whole. An
        // unknown enum string is kept as SdkUnknown, and an explicit null gives null.
        answer(200, """{"added":{"nested":[1,{"deep":[true]}]},"status":"HIBERNATING","statusReason":null,"hostType":"kx.sg.large"}""")
        val read = client.getKxScalingGroup(GetKxScalingGroupRequest { environmentId = "e"; scalingGroupName = "s" })
        assertEquals("kx.sg.large", read.hostType)
        assertEquals(KxScalingGroupStatus.SdkUnknown("HIBERNATING"), read.status)
        assertNull(read.statusReason)
    }

    @Test
    fun epochSecondTimestampsKeepTheirFraction() = runBlocking {
        answer(200, """{"creationTimestamp":1700000000.25,"updateTimestamp":1700000001}""")
        val read = getEnvironment()
        // Worked example: 1700000000.25 gives 1700000000 s and 250_000_000 ns, while a whole
        // number has no fraction.
        assertEquals(Instant.fromEpochSeconds(1700000000, 250_000_000), read.creationTimestamp)
        assertEquals(Instant.fromEpochSeconds(1700000001), read.updateTimestamp)
    }

    @Test
    fun requiredMembersMissingFromAnAnswerAreFilled() = runBlocking {
        answer(200, """{"transitGatewayConfiguration":{"attachmentNetworkAclConfiguration":[{"portRange":{}}]}}""")
        val entry = getEnvironment().transitGatewayConfiguration!!.attachmentNetworkAclConfiguration!!.single()
        // Required members absent from the answer are filled in: numbers with 0, strings with "",
        // the enum with SdkUnknown("no value provided"), and the empty portRange with 0 to 0.
        assertEquals(0, entry.ruleNumber)
        assertEquals("", entry.protocol)
        assertEquals("", entry.cidrBlock)
        assertEquals(RuleAction.SdkUnknown("no value provided"), entry.ruleAction)
        assertEquals(PortRange { from = 0; to = 0 }, entry.portRange)
    }
}

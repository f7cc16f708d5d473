// A plain stand-in for the FinSpace service, which can't be had here: it serves the 18 routes of the
// client's operations on 127.0.0.1 from records kept in memory, for local runs and tests.
// It is not the real service and does none of its work (no clusters, no data, no signing).
package finspace.standin

import com.fasterxml.jackson.core.JacksonException
import com.fasterxml.jackson.core.StreamWriteFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class FinspaceStandIn(seedJson: String) {
    constructor(seed: File) : this(seed.readText())

    private class ApiError(val status: Int, val code: String, message: String) : Exception(message)

    private val mapper = JsonMapper.builder().enable(StreamWriteFeature.WRITE_BIGDECIMAL_AS_PLAIN).build()
    private val records = LinkedHashMap<String, ObjectNode>()
    private var server: HttpServer? = null

    init {
        mapper.readTree(seedJson).path("records").properties().forEach { (key, record) ->
            records[key] = record as? ObjectNode ?: throw IllegalArgumentException("seed record $key is not an object")
        }
    }

    fun start(port: Int): Int {
        val started = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        started.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        started.start()
        server = started
        return started.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            val segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map(::decode)
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
            }
            200 to route(exchange.requestMethod, segments, query, readBody(exchange.requestBody.readBytes()))
        } catch (e: ApiError) {
            exchange.responseHeaders.set("X-Amzn-ErrorType", e.code)
            e.status to mapper.createObjectNode().put("message", e.message)
        }
        val bytes = mapper.writeValueAsBytes(answer)
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // Percent-decoding of one path segment or query part; '+' stays '+'.
    private fun decode(text: String): String = try {
        URLDecoder.decode(text.replace("+", "%2B"), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        throw validation("Malformed percent-encoding in '$text'")
    }

    private fun readBody(bytes: ByteArray): ObjectNode {
        if (bytes.isEmpty()) return mapper.createObjectNode()
        val body = try { mapper.readTree(bytes) } catch (e: JacksonException) { throw validation("Malformed JSON body") }
        return body as? ObjectNode ?: throw validation("The body must be a JSON object")
    }

    @Synchronized
    private fun route(method: String, segments: List<String>, query: Map<String, String>, body: ObjectNode): JsonNode {
        val key = "/" + segments.joinToString("/")
        fun on(routeMethod: String, pattern: String): Boolean {
            val parts = pattern.split('/').drop(1)
            return routeMethod == method && parts.size == segments.size && parts.indices.all { parts[it] == "*" || parts[it] == segments[it] }
        }
        val kx = "/kx/environments/*"
        return when {
            on("GET", "/environment") -> page(records.filterKeys { it.startsWith("/environment/") }.values.toList(), query, "environments")
            on("PUT", "/environment/*") -> mapper.createObjectNode().set<JsonNode>("environment", merge(key, body))
            on("GET", kx) || on("GET", "$kx/clusters/*") || on("GET", "$kx/scalingGroups/*") || on("GET", "$kx/users/*") ||
                on("GET", "$kx/databases/*/changesets/*") -> records[key] ?: throw notFound(key)
            on("PUT", kx) -> merge(key, body, "updateTimestamp")
            on("PUT", "$kx/network") -> {
                val network = mapper.createObjectNode()
                body.properties().filter { it.key == "transitGatewayConfiguration" || it.key == "customDNSConfiguration" }
                    .forEach { network.set<JsonNode>(it.key, it.value) }
                // The network statuses are set to UPDATE_REQUESTED and stay there, while the
                // service goes on to apply the change and reports its progress in these statuses.
                merge(key.substringBeforeLast('/'), network, "updateTimestamp").put("tgwStatus", "UPDATE_REQUESTED").put("dnsStatus", "UPDATE_REQUESTED")
            }
            on("POST", "$kx/databases") -> create(segments, body, "databaseName", null, "ResourceAlreadyExistsException").also {
                val environmentArn = records.getValue(key.substringBeforeLast('/')).path("environmentArn").asText()
                it.put("databaseArn", "$environmentArn/kxDatabase/${it.path("databaseName").asText()}")
            }
            // New changesets stay PENDING, and new clusters and dataviews below stay CREATING,
            // because nothing here moves a record on; the service takes them on to a completed or
            // running state.
            on("POST", "$kx/databases/*/changesets") -> create(segments, body, null, "PENDING", "ConflictException")
            on("GET", "$kx/databases/*/changesets") -> if (key.substringBeforeLast('/') !in records) throw notFound(key.substringBeforeLast('/')) else page(
                records.filterKeys { it.startsWith("$key/") }.values.map {
                    it.deepCopy().retain("changesetId", "createdTimestamp", "activeFromTimestamp", "lastModifiedTimestamp", "status")
                },
                query, "kxChangesets",
            )
            on("POST", "$kx/clusters") -> create(segments, body, "clusterName", "CREATING", "ConflictException")
            on("POST", "$kx/databases/*/dataviews") -> create(segments, body, "dataviewName", "CREATING", "ConflictException")
            on("PUT", "$kx/clusters/*/configuration/code") -> {
                merge(key.removeSuffix("/configuration/code"), body, "lastModifiedTimestamp")
                mapper.createObjectNode()
            }
            on("PUT", "$kx/databases/*/dataviews/*") -> merge(key, body, "lastModifiedTimestamp").put("status", "UPDATING")
            on("PATCH", "$kx/kxvolumes/*") -> merge(key, body, "lastModifiedTimestamp")
            on("GET", "$kx/connectionString") -> connectionString(key.substringBeforeLast('/'), query)
            else -> throw ApiError(404, "ResourceNotFoundException", "No route for $method $key")
        }
    }

    private fun create(segments: List<String>, body: ObjectNode, idMember: String?, status: String?, takenCode: String): ObjectNode {
        val collection = "/" + segments.joinToString("/")
        if (collection.substringBeforeLast('/') !in records) throw notFound(collection.substringBeforeLast('/'))
        val id = if (idMember == null) {
            UUID.randomUUID().toString().replace("-", "")
        } else {
            body.path(idMember).textValue()?.takeIf { it.isNotBlank() && '/' !in it } ?: throw validation("$idMember is required")
        }
        val key = "$collection/$id"
        if (key in records) throw ApiError(409, takenCode, "$key already exists")
        val now = now()
        val record = body.deepCopy()
        // Dropping clientToken means a repeated request is not seen as a retry: a named resource
        // gives 409 and a changeset is created again, whereas the service uses the token to make
        // creates idempotent.
        record.remove("clientToken")
        record.put("environmentId", segments[2])
        if (segments.size > 4) record.put("databaseName", segments[4])
        record.put(idMember ?: "changesetId", id)
        status?.let { record.put("status", it) }
        record.put("createdTimestamp", now).put("lastModifiedTimestamp", now)
        records[key] = record
        return record
    }

    private fun merge(key: String, body: ObjectNode, vararg timestamps: String): ObjectNode {
        val record = records[key] ?: throw notFound(key)
        body.properties().filter { it.key != "clientToken" }.forEach { record.set<JsonNode>(it.key, it.value) }
        timestamps.forEach { record.put(it, now()) }
        return record
    }

    private fun page(entries: List<JsonNode>, query: Map<String, String>, member: String): ObjectNode {
        // Tokens here are decimal offsets: with 5 entries, nextToken 3 and maxResults 2, the page
        // is entries 3 and 4 with no further token; the service issues opaque tokens instead.
        val start = query["nextToken"]?.let { token -> token.toIntOrNull()?.takeIf { it in 0..entries.size } ?: throw validation("Invalid nextToken") } ?: 0
        val max = query["maxResults"]?.let { text -> text.toIntOrNull()?.takeIf { it > 0 } ?: throw validation("Invalid maxResults") } ?: Int.MAX_VALUE
        val end = start + minOf(max, entries.size - start)
        val answer = mapper.createObjectNode()
        answer.putArray(member).addAll(entries.subList(start, end))
        if (end < entries.size) answer.put("nextToken", end.toString())
        return answer
    }

    private fun connectionString(environment: String, query: Map<String, String>): ObjectNode {
        val userArn = query["userArn"] ?: throw validation("userArn is required")
        val clusterName = query["clusterName"] ?: throw validation("clusterName is required")
        val user = records.entries.firstOrNull { it.key.startsWith("$environment/users/") && it.value.path("userArn").asText() == userArn }?.value
            ?: throw notFound("user $userArn")
        records["$environment/clusters/$clusterName"] ?: throw notFound("$environment/clusters/$clusterName")
        val userName = user.path("userName").asText()
        // The token is a name-based UUID of the user ARN and cluster name, so the same pair always
        // gives the same unsigned string, where the service returns a signed one.
        val token = UUID.nameUUIDFromBytes("$userArn $clusterName".toByteArray()).toString()
        val host = "$clusterName.${environment.substringAfterLast('/')}.finspace.stand-in"
        return mapper.createObjectNode().put("signedConnectionString", ":tcps://$host:443:$userName:$token")
    }

    private fun now(): BigDecimal = BigDecimal.valueOf(System.currentTimeMillis(), 3)

    private fun notFound(what: String) = ApiError(404, "ResourceNotFoundException", "$what not found")

    private fun validation(message: String) = ApiError(400, "ValidationException", message)
}

fun main(args: Array<String>) {
    require(args.size == 2) { "usage: FinspaceStandInKt <port> <seed-file>" }
    val port = FinspaceStandIn(File(args[1])).start(args[0].toInt())
    println("FinSpace stand-in listening on http://127.0.0.1:$port")
    Thread.currentThread().join()
}

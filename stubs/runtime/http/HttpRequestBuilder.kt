// Stand-in for the runtime package aws.smithy.kotlin.runtime.http.request: a small working
// replacement written from this project's callers.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

public class HeadersBuilder {
    /**
     * Holds one value per header name, in insertion order; the runtime's headers builder can keep
     * several values under one name, which this stub cannot.
     */
    private val values = linkedMapOf<String, String>()

    public fun setMissing(name: String, value: String) {
        if (values.keys.none { it.equals(name, ignoreCase = true) }) values[name] = value
    }

    public fun entries(): Map<String, String> = values
}

public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: ParametersBuilder = ParametersBuilder()

    /** The encoded path and query, as sent after the endpoint. */
    public fun encodedPathAndQuery(): String = path.encoded + parameters.encodedQuery()
}

public class PathBuilder {
    public var encoded: String = ""

    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded = "/" + mutableListOf<String>().apply(block).joinToString("/")
    }
}

public class ParametersBuilder {
    private val encodedPairs = mutableListOf<String>()

    public fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters { key, value -> encodedPairs += encoding.encode(key) + "=" + encoding.encode(value) }.apply(block)
    }

    internal fun encodedQuery(): String = if (encodedPairs.isEmpty()) "" else encodedPairs.joinToString("&", prefix = "?")
}

public class DecodedParameters internal constructor(private val sink: (String, String) -> Unit) {
    public fun add(key: String, value: String): Unit = sink(key, value)
}

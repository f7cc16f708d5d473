// Stand-in for the runtime package aws.smithy.kotlin.runtime (its published artifacts are not used
// here): a small working replacement written from this project's callers, with only what they call.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl

public class AttributeKey<T : Any>(public val name: String) {
    override fun toString(): String = "AttributeKey($name)"
}

public class Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    public fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    /**
     * A key that was never set gives null here; in the smithy-kotlin runtime, Attributes.get
     * throws for it, and getOrNull is the call that returns null.
     */
    @Suppress("UNCHECKED_CAST")
    public operator fun <T : Any> get(key: AttributeKey<T>): T? = values[key] as T?
}

public class ServiceErrorMetadata {
    public val attributes: Attributes = Attributes()

    public companion object {
        public val ErrorType: AttributeKey<ServiceException.ErrorType> = AttributeKey("ErrorType")
        public val ErrorCode: AttributeKey<String> = AttributeKey("ErrorCode")
        public val ErrorMessage: AttributeKey<String> = AttributeKey("ErrorMessage")
        public val ProtocolResponse: AttributeKey<Any> = AttributeKey("ProtocolResponse")
    }
}

public open class ServiceException : RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public enum class ErrorType { Client, Server, Unknown }

    public val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

// Stand-in for the runtime package aws.smithy.kotlin.runtime.time: a small working replacement
// written from this project's callers.
package aws.smithy.kotlin.runtime.time

/**
 * Only EPOCH_SECONDS exists here; the smithy-kotlin TimestampFormat also has ISO-8601 and RFC-5322
 * formats.
 */
public enum class TimestampFormat { EPOCH_SECONDS }

public class Instant private constructor(private val value: java.time.Instant) : Comparable<Instant> {
    public val epochSeconds: Long get() = value.epochSecond
    public val nanosecondsOfSecond: Int get() = value.nano

    override fun compareTo(other: Instant): Int = value.compareTo(other.value)
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))
    }
}

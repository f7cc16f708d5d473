// Stand-in for the runtime package aws.smithy.kotlin.runtime.text.encoding: a small working
// replacement written from this project's callers.
package aws.smithy.kotlin.runtime.text.encoding

public class PercentEncoding private constructor(private val kept: Set<Char>) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c in kept) append(c) else append('%').append("%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        private val unreserved: Set<Char> = (('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()

        public val smithyLabel: PercentEncoding = PercentEncoding(unreserved)
        public val path: PercentEncoding = PercentEncoding(unreserved + "!$&'()*+,;=:@".toSet())
    }
}

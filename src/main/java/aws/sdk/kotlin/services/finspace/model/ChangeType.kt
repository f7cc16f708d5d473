/*
 * Closed set of change types. Each known type is an object holding its wire string in value, and
 * fromValue maps a wire string back to that object. Any other string becomes an SdkUnknown instead
 * of failing.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class ChangeType {
    public abstract val value: kotlin.String

    public object Put : aws.sdk.kotlin.services.finspace.model.ChangeType() {
        override val value: kotlin.String = "PUT"

        /**
         * toString returns the Kotlin name; the wire string is in value.
         */
        override fun toString(): kotlin.String = "Put"
    }

    public object Delete : aws.sdk.kotlin.services.finspace.model.ChangeType() {
        override val value: kotlin.String = "DELETE"

        override fun toString(): kotlin.String = "Delete"
    }

    /**
     * As a data class, two SdkUnknown instances wrapping the same string compare equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.ChangeType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Built on first use and holds only the two known objects; SdkUnknown is never listed.
         */
        private val values: List<aws.sdk.kotlin.services.finspace.model.ChangeType> by lazy {
            listOf(Put, Delete)
        }

        /**
         * The match is exact and case-sensitive: "PUT" gives Put, while "put" gives
         * SdkUnknown("put").
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.ChangeType = when (value) {
            "PUT" -> Put
            "DELETE" -> Delete
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.finspace.model.ChangeType> = values
    }
}

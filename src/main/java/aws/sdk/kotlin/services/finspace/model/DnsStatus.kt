/*
 * Models a DNS update state as a closed set of singleton objects plus SdkUnknown, which covers any
 * string outside that set; each case carries its wire string in value. fromValue maps a wire
 * string to its object, and values lists the known cases. toString gives the Kotlin-style name, so
 * callers that need the wire form must read value instead.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class DnsStatus {
    public abstract val value: kotlin.String

    public object None : aws.sdk.kotlin.services.finspace.model.DnsStatus() {
        override val value: kotlin.String = "NONE"

        override fun toString(): kotlin.String = "None"
    }

    public object UpdateRequested : aws.sdk.kotlin.services.finspace.model.DnsStatus() {
        override val value: kotlin.String = "UPDATE_REQUESTED"

        override fun toString(): kotlin.String = "UpdateRequested"
    }

    public object Updating : aws.sdk.kotlin.services.finspace.model.DnsStatus() {
        override val value: kotlin.String = "UPDATING"

        override fun toString(): kotlin.String = "Updating"
    }

    public object FailedUpdate : aws.sdk.kotlin.services.finspace.model.DnsStatus() {
        override val value: kotlin.String = "FAILED_UPDATE"

        override fun toString(): kotlin.String = "FailedUpdate"
    }

    public object SuccessfullyUpdated : aws.sdk.kotlin.services.finspace.model.DnsStatus() {
        override val value: kotlin.String = "SUCCESSFULLY_UPDATED"

        override fun toString(): kotlin.String = "SuccessfullyUpdated"
    }

    /**
     * Keeps an unrecognized input string verbatim; as a data class, two SdkUnknown instances with
     * the same string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.DnsStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<aws.sdk.kotlin.services.finspace.model.DnsStatus> by lazy {
            listOf(None, UpdateRequested, Updating, FailedUpdate, SuccessfullyUpdated)
        }

        /**
         * Matching is exact and case-sensitive, and it never throws: "UPDATING" yields Updating,
         * while "updating" falls through to SdkUnknown("updating").
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.DnsStatus = when (value) {
            "NONE" -> None
            "UPDATE_REQUESTED" -> UpdateRequested
            "UPDATING" -> Updating
            "FAILED_UPDATE" -> FailedUpdate
            "SUCCESSFULLY_UPDATED" -> SuccessfullyUpdated
            else -> SdkUnknown(value)
        }

        /**
         * Returns the five known statuses in declaration order; SdkUnknown is never included.
         */
        public fun values(): List<aws.sdk.kotlin.services.finspace.model.DnsStatus> = values
    }
}

/*
 * Maps cluster type strings to five singleton objects and wraps any unrecognized string in
 * SdkUnknown. fromValue goes from wire string to variant, value goes back, and values lists the
 * known ones.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class KxClusterType {
    public abstract val value: kotlin.String

    public object Hdb : aws.sdk.kotlin.services.finspace.model.KxClusterType() {
        override val value: kotlin.String = "HDB"

        override fun toString(): kotlin.String = "Hdb"
    }

    public object Rdb : aws.sdk.kotlin.services.finspace.model.KxClusterType() {
        override val value: kotlin.String = "RDB"

        override fun toString(): kotlin.String = "Rdb"
    }

    /**
     * The wire string is "GATEWAY", while toString gives "Gateway"; code that sends the type
     * should use value.
     */
    public object Gateway : aws.sdk.kotlin.services.finspace.model.KxClusterType() {
        override val value: kotlin.String = "GATEWAY"

        override fun toString(): kotlin.String = "Gateway"
    }

    public object Gp : aws.sdk.kotlin.services.finspace.model.KxClusterType() {
        override val value: kotlin.String = "GP"

        override fun toString(): kotlin.String = "Gp"
    }

    public object Tickerplant : aws.sdk.kotlin.services.finspace.model.KxClusterType() {
        override val value: kotlin.String = "TICKERPLANT"

        override fun toString(): kotlin.String = "Tickerplant"
    }

    /**
     * Keeps an unmatched string so it can round-trip: fromValue("X").value is "X".
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.KxClusterType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<aws.sdk.kotlin.services.finspace.model.KxClusterType> by lazy {
            // Lazily built list of the five known types in declared order, without SdkUnknown.
            listOf(Hdb, Rdb, Gateway, Gp, Tickerplant)
        }

        /**
         * Case-sensitive lookup: "GP" returns Gp, but "gp" returns SdkUnknown("gp").
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.KxClusterType = when (value) {
            "HDB" -> Hdb
            "RDB" -> Rdb
            "GATEWAY" -> Gateway
            "GP" -> Gp
            "TICKERPLANT" -> Tickerplant
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.finspace.model.KxClusterType> = values
    }
}

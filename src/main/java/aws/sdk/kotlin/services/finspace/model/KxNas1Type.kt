/*
 * Maps the wire strings SSD_1000, SSD_250 and HDD_12 onto singleton subtypes of a sealed class.
 * Any other string is wrapped in SdkUnknown, so an unrecognised value still round-trips through
 * value instead of causing a failure.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class KxNas1Type {
    public abstract val value: kotlin.String

    public object Ssd1000 : aws.sdk.kotlin.services.finspace.model.KxNas1Type() {
        override val value: kotlin.String = "SSD_1000"

        override fun toString(): kotlin.String = "Ssd1000"
    }

    public object Ssd250 : aws.sdk.kotlin.services.finspace.model.KxNas1Type() {
        override val value: kotlin.String = "SSD_250"

        override fun toString(): kotlin.String = "Ssd250"
    }

    public object Hdd12 : aws.sdk.kotlin.services.finspace.model.KxNas1Type() {
        override val value: kotlin.String = "HDD_12"

        override fun toString(): kotlin.String = "Hdd12"
    }

    /**
     * Keeps the raw string, and as a data class it compares by that string, so two SdkUnknown("X")
     * instances are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.KxNas1Type() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<aws.sdk.kotlin.services.finspace.model.KxNas1Type> by lazy {
            listOf(Ssd1000, Ssd250, Hdd12)
        }

        /**
         * Matching is exact and case-sensitive, so "ssd_1000" becomes SdkUnknown("ssd_1000")
         * rather than Ssd1000.
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.KxNas1Type = when (value) {
            "SSD_1000" -> Ssd1000
            "SSD_250" -> Ssd250
            "HDD_12" -> Hdd12
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.finspace.model.KxNas1Type> = values
    }
}

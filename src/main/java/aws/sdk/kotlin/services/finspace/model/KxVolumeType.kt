/*
 * Sealed type for volume kinds with NAS_1 as its one known wire value, mapped to Nas1; any other
 * string becomes SdkUnknown, which carries that string unchanged.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class KxVolumeType {
    public abstract val value: kotlin.String

    public object Nas1 : aws.sdk.kotlin.services.finspace.model.KxVolumeType() {
        override val value: kotlin.String = "NAS_1"

        override fun toString(): kotlin.String = "Nas1"
    }

    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.KxVolumeType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<aws.sdk.kotlin.services.finspace.model.KxVolumeType> by lazy {
            listOf(Nas1)
        }

        /**
         * E.g. "NAS_1" gives Nas1, while "NAS_2" gives SdkUnknown("NAS_2"), whose value is still
         * "NAS_2".
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.KxVolumeType = when (value) {
            "NAS_1" -> Nas1
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.finspace.model.KxVolumeType> = values
    }
}

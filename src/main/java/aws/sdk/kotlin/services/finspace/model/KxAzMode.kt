/*
 * Maps the availability-zone mode strings to typed values: two singleton objects for the known
 * strings and an SdkUnknown data class that keeps any other string. fromValue performs the
 * mapping, value gives back the wire string, and values lists the known variants.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class KxAzMode {
    public abstract val value: kotlin.String

    public object Single : aws.sdk.kotlin.services.finspace.model.KxAzMode() {
        override val value: kotlin.String = "SINGLE"

        override fun toString(): kotlin.String = "Single"
    }

    public object Multi : aws.sdk.kotlin.services.finspace.model.KxAzMode() {
        override val value: kotlin.String = "MULTI"

        override fun toString(): kotlin.String = "Multi"
    }

    /**
     * A data class, so two SdkUnknown instances holding the same string compare equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.KxAzMode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Built on first use and lists only the two singletons; SdkUnknown is never included.
         */
        private val values: List<aws.sdk.kotlin.services.finspace.model.KxAzMode> by lazy {
            listOf(Single, Multi)
        }

        /**
         * Matches case-sensitively: "MULTI" gives Multi, but "multi" gives SdkUnknown("multi").
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.KxAzMode = when (value) {
            "SINGLE" -> Single
            "MULTI" -> Multi
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.finspace.model.KxAzMode> = values
    }
}

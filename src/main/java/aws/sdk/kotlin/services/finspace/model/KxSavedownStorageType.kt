/*
 * Sealed enumeration with one known wire value, SDS01, mapped to the Sds01 singleton; fromValue
 * wraps any other string in SdkUnknown so values the type does not know survive parsing.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class KxSavedownStorageType {
    public abstract val value: kotlin.String

    public object Sds01 : aws.sdk.kotlin.services.finspace.model.KxSavedownStorageType() {
        override val value: kotlin.String = "SDS01"

        override fun toString(): kotlin.String = "Sds01"
    }

    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.KxSavedownStorageType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<aws.sdk.kotlin.services.finspace.model.KxSavedownStorageType> by lazy {
            listOf(Sds01)
        }

        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.KxSavedownStorageType = when (value) {
            "SDS01" -> Sds01
            else -> SdkUnknown(value)
        }

        /**
         * Returns only the known singletons, never SdkUnknown entries; the backing list is built
         * once, on first access.
         */
        public fun values(): List<aws.sdk.kotlin.services.finspace.model.KxSavedownStorageType> = values
    }
}

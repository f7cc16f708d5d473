/*
 * Defines a closed set of two federation modes, Federated and Local, each holding its wire string,
 * plus SdkUnknown for any other string, so that fromValue never fails. fromValue picks the case by
 * exact match, and values lists the two known modes.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class FederationMode {
    public abstract val value: kotlin.String

    public object Federated : aws.sdk.kotlin.services.finspace.model.FederationMode() {
        override val value: kotlin.String = "FEDERATED"

        override fun toString(): kotlin.String = "Federated"
    }

    public object Local : aws.sdk.kotlin.services.finspace.model.FederationMode() {
        override val value: kotlin.String = "LOCAL"

        override fun toString(): kotlin.String = "Local"
    }

    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.FederationMode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<aws.sdk.kotlin.services.finspace.model.FederationMode> by lazy {
            listOf(Federated, Local)
        }

        /**
         * Matching is case-sensitive: "LOCAL" gives Local, while "local" gives
         * SdkUnknown("local").
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.FederationMode = when (value) {
            "FEDERATED" -> Federated
            "LOCAL" -> Local
            else -> SdkUnknown(value)
        }

        /**
         * Excludes SdkUnknown; the list is created on first use and shared afterwards.
         */
        public fun values(): List<aws.sdk.kotlin.services.finspace.model.FederationMode> = values
    }
}

/*
 * Maps dataview status strings to five singleton objects and keeps any other string in SdkUnknown.
 * Some names match KxClusterStatus objects, such as Creating, but they belong to different sealed
 * classes and never compare equal.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class KxDataviewStatus {
    public abstract val value: kotlin.String

    public object Creating : aws.sdk.kotlin.services.finspace.model.KxDataviewStatus() {
        override val value: kotlin.String = "CREATING"

        override fun toString(): kotlin.String = "Creating"
    }

    public object Active : aws.sdk.kotlin.services.finspace.model.KxDataviewStatus() {
        override val value: kotlin.String = "ACTIVE"

        override fun toString(): kotlin.String = "Active"
    }

    public object Updating : aws.sdk.kotlin.services.finspace.model.KxDataviewStatus() {
        override val value: kotlin.String = "UPDATING"

        override fun toString(): kotlin.String = "Updating"
    }

    public object Failed : aws.sdk.kotlin.services.finspace.model.KxDataviewStatus() {
        override val value: kotlin.String = "FAILED"

        override fun toString(): kotlin.String = "Failed"
    }

    public object Deleting : aws.sdk.kotlin.services.finspace.model.KxDataviewStatus() {
        override val value: kotlin.String = "DELETING"

        override fun toString(): kotlin.String = "Deleting"
    }

    /**
     * A data class, so equality and hashing use the stored string.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.KxDataviewStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Lazily built, cached list of the five known statuses in declared order.
         */
        private val values: List<aws.sdk.kotlin.services.finspace.model.KxDataviewStatus> by lazy {
            listOf(Creating, Active, Updating, Failed, Deleting)
        }

        /**
         * Exact match only: "FAILED" returns Failed, while "CREATE_FAILED", a KxClusterStatus
         * string, is not listed and returns SdkUnknown("CREATE_FAILED").
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.KxDataviewStatus = when (value) {
            "CREATING" -> Creating
            "ACTIVE" -> Active
            "UPDATING" -> Updating
            "FAILED" -> Failed
            "DELETING" -> Deleting
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.finspace.model.KxDataviewStatus> = values
    }
}

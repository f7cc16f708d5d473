/*
 * Maps cluster lifecycle strings to eight singleton objects, one per known state, and keeps any
 * other string in an SdkUnknown data class so a newer status does not break parsing. fromValue
 * turns a wire string into a variant, value turns it back, and values returns the known variants
 * in a fixed order.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class KxClusterStatus {
    /**
     * Holds the exact wire string, such as "CREATE_FAILED"; toString returns the Kotlin name
     * instead, so serialization should read value.
     */
    public abstract val value: kotlin.String

    public object Pending : aws.sdk.kotlin.services.finspace.model.KxClusterStatus() {
        override val value: kotlin.String = "PENDING"

        override fun toString(): kotlin.String = "Pending"
    }

    public object Creating : aws.sdk.kotlin.services.finspace.model.KxClusterStatus() {
        override val value: kotlin.String = "CREATING"

        override fun toString(): kotlin.String = "Creating"
    }

    public object CreateFailed : aws.sdk.kotlin.services.finspace.model.KxClusterStatus() {
        override val value: kotlin.String = "CREATE_FAILED"

        override fun toString(): kotlin.String = "CreateFailed"
    }

    public object Running : aws.sdk.kotlin.services.finspace.model.KxClusterStatus() {
        override val value: kotlin.String = "RUNNING"

        override fun toString(): kotlin.String = "Running"
    }

    public object Updating : aws.sdk.kotlin.services.finspace.model.KxClusterStatus() {
        override val value: kotlin.String = "UPDATING"

        override fun toString(): kotlin.String = "Updating"
    }

    public object Deleting : aws.sdk.kotlin.services.finspace.model.KxClusterStatus() {
        override val value: kotlin.String = "DELETING"

        override fun toString(): kotlin.String = "Deleting"
    }

    public object Deleted : aws.sdk.kotlin.services.finspace.model.KxClusterStatus() {
        override val value: kotlin.String = "DELETED"

        override fun toString(): kotlin.String = "Deleted"
    }

    public object DeleteFailed : aws.sdk.kotlin.services.finspace.model.KxClusterStatus() {
        override val value: kotlin.String = "DELETE_FAILED"

        override fun toString(): kotlin.String = "DeleteFailed"
    }

    /**
     * Holds the raw string unchanged; value equality comes from the data class, so
     * fromValue("STOPPED") called twice gives two equal instances.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.KxClusterStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Created lazily once and ordered from Pending to DeleteFailed, as listed; it holds
         * exactly the eight singletons and no SdkUnknown.
         */
        private val values: List<aws.sdk.kotlin.services.finspace.model.KxClusterStatus> by lazy {
            listOf(Pending, Creating, CreateFailed, Running, Updating, Deleting, Deleted, DeleteFailed)
        }

        /**
         * Exact string match: "DELETE_FAILED" returns DeleteFailed, while "Delete_Failed" or an
         * empty string falls through to SdkUnknown carrying that input.
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.KxClusterStatus = when (value) {
            "PENDING" -> Pending
            "CREATING" -> Creating
            "CREATE_FAILED" -> CreateFailed
            "RUNNING" -> Running
            "UPDATING" -> Updating
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            "DELETE_FAILED" -> DeleteFailed
            else -> SdkUnknown(value)
        }

        /**
         * Returns the same cached list on every call.
         */
        public fun values(): List<aws.sdk.kotlin.services.finspace.model.KxClusterStatus> = values
    }
}

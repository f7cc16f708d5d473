/*
 * Models six scaling group lifecycle states as singleton subtypes of a sealed class, each carrying
 * its wire string in value and a readable name in toString. fromValue turns a response string into
 * the matching singleton and values lists them. Strings outside the six become SdkUnknown, which
 * preserves the text so it can still be sent back or printed.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class KxScalingGroupStatus {
    public abstract val value: kotlin.String

    public object Creating : aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus() {
        override val value: kotlin.String = "CREATING"

        override fun toString(): kotlin.String = "Creating"
    }

    public object CreateFailed : aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus() {
        override val value: kotlin.String = "CREATE_FAILED"

        override fun toString(): kotlin.String = "CreateFailed"
    }

    public object Active : aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus() {
        override val value: kotlin.String = "ACTIVE"

        override fun toString(): kotlin.String = "Active"
    }

    public object Deleting : aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus() {
        override val value: kotlin.String = "DELETING"

        override fun toString(): kotlin.String = "Deleting"
    }

    public object Deleted : aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus() {
        override val value: kotlin.String = "DELETED"

        override fun toString(): kotlin.String = "Deleted"
    }

    public object DeleteFailed : aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus() {
        override val value: kotlin.String = "DELETE_FAILED"

        override fun toString(): kotlin.String = "DeleteFailed"
    }

    /**
     * A data class rather than an object, so each unknown string gets its own instance and
     * equality compares value.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * This order is the order values() returns: Creating, CreateFailed, Active, Deleting,
         * Deleted, DeleteFailed.
         */
        private val values: List<aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus> by lazy {
            listOf(Creating, CreateFailed, Active, Deleting, Deleted, DeleteFailed)
        }

        /**
         * Exact string match; e.g. "ACTIVE" returns the Active object, while "Active" falls
         * through to the else branch and becomes SdkUnknown("Active").
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus = when (value) {
            "CREATING" -> Creating
            "CREATE_FAILED" -> CreateFailed
            "ACTIVE" -> Active
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            "DELETE_FAILED" -> DeleteFailed
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.finspace.model.KxScalingGroupStatus> = values
    }
}

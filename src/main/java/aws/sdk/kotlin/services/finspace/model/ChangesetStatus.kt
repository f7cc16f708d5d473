/*
 * Changeset states. Each state is an object with its wire string in value, fromValue turns a wire
 * string into one of them, and values lists the four known states. An unrecognised string is
 * wrapped in SdkUnknown, so a response carrying a new state still decodes.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class ChangesetStatus {
    public abstract val value: kotlin.String

    public object Pending : aws.sdk.kotlin.services.finspace.model.ChangesetStatus() {
        override val value: kotlin.String = "PENDING"

        override fun toString(): kotlin.String = "Pending"
    }

    public object Processing : aws.sdk.kotlin.services.finspace.model.ChangesetStatus() {
        override val value: kotlin.String = "PROCESSING"

        override fun toString(): kotlin.String = "Processing"
    }

    public object Failed : aws.sdk.kotlin.services.finspace.model.ChangesetStatus() {
        override val value: kotlin.String = "FAILED"

        override fun toString(): kotlin.String = "Failed"
    }

    public object Completed : aws.sdk.kotlin.services.finspace.model.ChangesetStatus() {
        override val value: kotlin.String = "COMPLETED"

        override fun toString(): kotlin.String = "Completed"
    }

    /**
     * Data-class equality lets SdkUnknown("ARCHIVED") == SdkUnknown("ARCHIVED") hold, while every
     * known state is a singleton compared by identity.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.ChangesetStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Lazily created list of the four named states in declaration order; SdkUnknown values
         * never appear in it.
         */
        private val values: List<aws.sdk.kotlin.services.finspace.model.ChangesetStatus> by lazy {
            listOf(Pending, Processing, Failed, Completed)
        }

        /**
         * Exact string match: "COMPLETED" maps to Completed, but "Completed" or "completed" falls
         * through to SdkUnknown with the string kept unchanged.
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.ChangesetStatus = when (value) {
            "PENDING" -> Pending
            "PROCESSING" -> Processing
            "FAILED" -> Failed
            "COMPLETED" -> Completed
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.finspace.model.ChangesetStatus> = values
    }
}

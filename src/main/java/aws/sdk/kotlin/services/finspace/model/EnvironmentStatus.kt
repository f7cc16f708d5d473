/*
 * Represents an environment's lifecycle state as a closed set of thirteen singleton objects plus
 * an SdkUnknown case that holds any other string. Each object pairs a Kotlin-style toString with
 * its wire string in value. fromValue turns an incoming string into one of these objects, and
 * values returns the known set. Because SdkUnknown is also a subclass, an exhaustive when over
 * this sealed class must handle it as well. The known cases are objects, so they can be compared
 * by identity or by ==.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class EnvironmentStatus {
    /**
     * Holds the exact string the service uses for this state; toString gives a different,
     * camel-cased form, for example "FailedCreation" versus "FAILED_CREATION".
     */
    public abstract val value: kotlin.String

    public object CreateRequested : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "CREATE_REQUESTED"

        override fun toString(): kotlin.String = "CreateRequested"
    }

    public object Creating : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "CREATING"

        override fun toString(): kotlin.String = "Creating"
    }

    public object Created : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "CREATED"

        override fun toString(): kotlin.String = "Created"
    }

    public object DeleteRequested : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "DELETE_REQUESTED"

        override fun toString(): kotlin.String = "DeleteRequested"
    }

    public object Deleting : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "DELETING"

        override fun toString(): kotlin.String = "Deleting"
    }

    public object Deleted : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "DELETED"

        override fun toString(): kotlin.String = "Deleted"
    }

    public object FailedCreation : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "FAILED_CREATION"

        override fun toString(): kotlin.String = "FailedCreation"
    }

    public object RetryDeletion : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "RETRY_DELETION"

        override fun toString(): kotlin.String = "RetryDeletion"
    }

    public object FailedDeletion : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "FAILED_DELETION"

        override fun toString(): kotlin.String = "FailedDeletion"
    }

    public object UpdateNetworkRequested : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "UPDATE_NETWORK_REQUESTED"

        override fun toString(): kotlin.String = "UpdateNetworkRequested"
    }

    public object UpdatingNetwork : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "UPDATING_NETWORK"

        override fun toString(): kotlin.String = "UpdatingNetwork"
    }

    public object FailedUpdatingNetwork : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "FAILED_UPDATING_NETWORK"

        override fun toString(): kotlin.String = "FailedUpdatingNetwork"
    }

    public object Suspended : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override val value: kotlin.String = "SUSPENDED"

        override fun toString(): kotlin.String = "Suspended"
    }

    /**
     * Covers strings that are not among the thirteen listed values, so parsing one yields an
     * object instead of failing; being a data class, its equality compares the stored string.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.EnvironmentStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Built through lazy on first access and reused afterwards; its order matches the order in
         * which the objects are declared.
         */
        private val values: List<aws.sdk.kotlin.services.finspace.model.EnvironmentStatus> by lazy {
            listOf(CreateRequested, Creating, Created, DeleteRequested, Deleting, Deleted, FailedCreation, RetryDeletion, FailedDeletion, UpdateNetworkRequested, UpdatingNetwork, FailedUpdatingNetwork, Suspended)
        }

        /**
         * Lookup is exact and case-sensitive: "SUSPENDED" returns Suspended, but "Suspended"
         * returns SdkUnknown("Suspended"). Each call with an unknown string creates a new
         * SdkUnknown, which still equals any other SdkUnknown holding the same text.
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.EnvironmentStatus = when (value) {
            "CREATE_REQUESTED" -> CreateRequested
            "CREATING" -> Creating
            "CREATED" -> Created
            "DELETE_REQUESTED" -> DeleteRequested
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            "FAILED_CREATION" -> FailedCreation
            "RETRY_DELETION" -> RetryDeletion
            "FAILED_DELETION" -> FailedDeletion
            "UPDATE_NETWORK_REQUESTED" -> UpdateNetworkRequested
            "UPDATING_NETWORK" -> UpdatingNetwork
            "FAILED_UPDATING_NETWORK" -> FailedUpdatingNetwork
            "SUSPENDED" -> Suspended
            else -> SdkUnknown(value)
        }

        /**
         * Returns the shared, lazily built list of the thirteen known states; it never contains
         * SdkUnknown, so it does not cover every value fromValue can return.
         */
        public fun values(): List<aws.sdk.kotlin.services.finspace.model.EnvironmentStatus> = values
    }
}

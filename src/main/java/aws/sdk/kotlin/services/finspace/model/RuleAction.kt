/*
 * Maps FinSpace rule action strings to typed values. fromValue turns "allow" and "deny" into the
 * Allow and Deny objects and wraps any other string in SdkUnknown, so unrecognized values are kept
 * instead of causing a failure.
 */
package aws.sdk.kotlin.services.finspace.model

public sealed class RuleAction {
    public abstract val value: kotlin.String

    public object Allow : aws.sdk.kotlin.services.finspace.model.RuleAction() {
        override val value: kotlin.String = "allow"

        override fun toString(): kotlin.String = "Allow"
    }

    public object Deny : aws.sdk.kotlin.services.finspace.model.RuleAction() {
        override val value: kotlin.String = "deny"

        override fun toString(): kotlin.String = "Deny"
    }

    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.finspace.model.RuleAction() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<aws.sdk.kotlin.services.finspace.model.RuleAction> by lazy {
            listOf(Allow, Deny)
        }

        /**
         * The match is exact and case-sensitive. For example, fromValue("ALLOW") returns
         * SdkUnknown("ALLOW"), not Allow.
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.finspace.model.RuleAction = when (value) {
            "allow" -> Allow
            "deny" -> Deny
            else -> SdkUnknown(value)
        }

        /**
         * Returns only the two known constants, and SdkUnknown values never appear in it.
         */
        public fun values(): List<aws.sdk.kotlin.services.finspace.model.RuleAction> = values
    }
}

/*
 * Holds a superuser's email address, first name and last name, and all three are required. Values
 * are set on a mutable Builder through the companion invoke DSL or through copy. The constructor
 * reads them back and throws IllegalArgumentException through requireNotNull if any is still null.
 * correctErrors replaces missing fields with empty strings before build, so construction then
 * succeeds. toString masks the email address, while equals and hashCode use all three fields.
 */
package aws.sdk.kotlin.services.finspace.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The superuser parameters.
 */
public class SuperuserParameters private constructor(builder: Builder) {
    /**
     * The email address of the superuser.
     */
    public val emailAddress: kotlin.String = requireNotNull(builder.emailAddress) { "A non-null value must be provided for emailAddress" }

    /**
     * The first name of the superuser.
     */
    public val firstName: kotlin.String = requireNotNull(builder.firstName) { "A non-null value must be provided for firstName" }

    /**
     * The last name of the superuser.
     */
    public val lastName: kotlin.String = requireNotNull(builder.lastName) { "A non-null value must be provided for lastName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.finspace.model.SuperuserParameters = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SuperuserParameters(")
        // The email address is replaced by a fixed mask, so printing an instance never shows it.
        // The names are printed as they are.
        append("emailAddress=*** Sensitive Data Redacted ***,")
        append("firstName=$firstName,")
        append("lastName=$lastName")
        append(")")
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier in the order emailAddress, firstName,
        // lastName, so swapping the first and last names changes the hash.
        var result = emailAddress.hashCode()
        result = 31 * result + (firstName.hashCode())
        result = 31 * result + (lastName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.finspace.model.SuperuserParameters

        if (emailAddress != other.emailAddress) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.finspace.model.SuperuserParameters =
        Builder(this).apply(block).build()

    /**
     * Builder for [aws.sdk.kotlin.services.finspace.model.SuperuserParameters]
     */
    @SdkDsl
    public class Builder {
        /**
         * The email address of the superuser.
         */
        public var emailAddress: kotlin.String? = null

        /**
         * The first name of the superuser.
         */
        public var firstName: kotlin.String? = null

        /**
         * The last name of the superuser.
         */
        public var lastName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.finspace.model.SuperuserParameters) : this() {
            this.emailAddress = x.emailAddress
            this.firstName = x.firstName
            this.lastName = x.lastName
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.finspace.model.SuperuserParameters = SuperuserParameters(this)

        internal fun correctErrors(): Builder = apply {
            // Fills each null field with an empty string and leaves fields that are already set
            // alone. For example, a Builder with only firstName set ends with emailAddress and
            // lastName as empty strings, and build then passes every requireNotNull check.
            if (emailAddress == null) {
                emailAddress = ""
            }
            if (firstName == null) {
                firstName = ""
            }
            if (lastName == null) {
                lastName = ""
            }
        }
    }
}

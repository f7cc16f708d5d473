/*
 * Declares the service API version string, visible only inside this module.
 */
package aws.sdk.kotlin.services.finspace

internal const val ServiceApiVersion: String = "2021-03-12"

package aws.sdk.kotlin.services.finspace.model

/**
 * Holds the TransitGatewayConfiguration companion so a builder block can be turned into an
 * instance by calling this value.
 */
private val awsSdkKotlinServicesFinspaceModelTransitGatewayConfigurationDslBuilderRef = TransitGatewayConfiguration

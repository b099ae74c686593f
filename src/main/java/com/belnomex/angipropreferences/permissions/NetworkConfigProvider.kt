package com.belnomex.angipropreferences.permissions

/**
 * Defines an interface for retrieving the network configurations.
 */
interface NetworkConfigProvider {
    /**
     * Retrieves the current network configuration.
     *
     * @return An instance of [NetworkConfig] representing the current network configuration.
     */
    fun getNetworkConfig(): NetworkConfig
}

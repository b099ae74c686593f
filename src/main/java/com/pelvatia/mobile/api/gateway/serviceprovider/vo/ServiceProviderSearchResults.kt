/*
 * Wraps the list of service provider results that a search returns.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class ServiceProviderSearchResults(
    val serviceProviders: List<ServiceProviderSearchResult>
)

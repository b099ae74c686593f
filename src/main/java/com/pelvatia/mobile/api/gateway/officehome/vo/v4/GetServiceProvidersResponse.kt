/*
 * Wraps the list of service providers that one lookup returns.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v4

data class GetServiceProvidersResponse(val serviceProviders: List<ServiceProvider>)

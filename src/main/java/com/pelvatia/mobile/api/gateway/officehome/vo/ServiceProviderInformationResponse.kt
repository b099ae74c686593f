/*
 * Provider information as a list of the version-4 ServiceProvider type.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

import com.pelvatia.mobile.api.gateway.officehome.vo.v4.ServiceProvider

data class ServiceProviderInformationResponse(val serviceProviders: List<ServiceProvider>)

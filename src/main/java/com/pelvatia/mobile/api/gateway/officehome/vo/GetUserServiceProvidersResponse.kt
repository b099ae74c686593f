/*
 * A user's service providers, and a total that may be missing.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class GetUserServiceProvidersResponse(val serviceProviders: List<UserServiceProvider>, val total: Long?)

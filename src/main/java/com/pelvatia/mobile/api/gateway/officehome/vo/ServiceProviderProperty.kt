/*
 * One named property of a provider, as a pair of strings.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class ServiceProviderProperty(val name: String, val value: String)

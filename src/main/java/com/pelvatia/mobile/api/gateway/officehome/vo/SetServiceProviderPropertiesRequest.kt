/*
 * Sets provider properties, given as name and value pairs.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class SetServiceProviderPropertiesRequest(val properties: List<ServiceProviderProperty>)

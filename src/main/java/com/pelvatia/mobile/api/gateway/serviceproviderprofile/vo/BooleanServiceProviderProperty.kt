/*
 * Holds one named profile property whose value is a boolean.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class BooleanServiceProviderProperty(val propType: String, val name: String, val value: Boolean) : ServiceProviderProperty

/*
 * Holds one named profile property whose value is text.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class StringServiceProviderProperty(val propType: String, val name: String, val value: String) : ServiceProviderProperty

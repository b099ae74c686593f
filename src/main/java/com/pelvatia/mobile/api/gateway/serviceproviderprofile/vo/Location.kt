/*
 * Names a place by id, full name and an optional abbreviation.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class Location(val id: Long, val name: String, val abbreviation: String?)

/*
 * A city, region or country in an Address; abbreviation is optional.
 */
package com.pelvatia.sp.feature.mybusiness.domain

data class Location(val id: Long, val name: String, val abbreviation: String?)

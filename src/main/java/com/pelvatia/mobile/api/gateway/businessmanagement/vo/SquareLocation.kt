/*
 * A location with a required id and an optional name.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class SquareLocation(val id: String, val name: String?)

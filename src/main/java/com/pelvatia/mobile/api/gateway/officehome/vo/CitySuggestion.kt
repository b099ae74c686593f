/*
 * A suggested city with its id, name and an optional state.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class CitySuggestion(val id: Long, val name: String, val state: String?)

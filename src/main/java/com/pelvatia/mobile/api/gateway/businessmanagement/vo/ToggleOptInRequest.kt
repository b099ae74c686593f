/*
 * Request body with one flag that sets the opt-in on or off.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class ToggleOptInRequest(val optIn: Boolean)

package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** Whether the service provider is now opted out of the 2.9% fee. */
data class ToggleOptInResponse(val optIn: Boolean)

/*
 * Carries several opt-in settings in one request.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class CategoryOptInRequest(val categories: List<CategoryOptIn>)

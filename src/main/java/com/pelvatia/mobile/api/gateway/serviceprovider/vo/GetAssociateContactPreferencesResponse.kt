/*
 * Wraps an associate's contact preferences as the gateway returns them.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class GetAssociateContactPreferencesResponse(
    val preferences: List<ContactPreference>
)

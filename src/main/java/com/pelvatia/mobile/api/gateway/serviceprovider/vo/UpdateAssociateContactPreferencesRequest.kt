/*
 * Sends an associate's id together with the contact preferences to update.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class UpdateAssociateContactPreferencesRequest(
    val associateId: Long,
    val preferences: List<ContactPreference>
)

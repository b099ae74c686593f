/*
 * Sets the notes for one lead and service provider; the notes may be null.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class UpdateMemberNotesRequest(val leadId: Long, val serviceProviderId: Long, val notes: String?)

/*
 * Marks one activity, named by its id, as read or unread.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class UpdateLeadReadStatusRequest(val activityId: Long, val read: Boolean)

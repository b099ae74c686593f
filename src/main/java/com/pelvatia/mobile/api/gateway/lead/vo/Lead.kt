/*
 * Holds one lead; notes and status are var, so they can be reassigned after construction while
 * every other property stays fixed.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

import org.threeten.bp.ZonedDateTime

/**
 * leadId defaults to 0 when not supplied, and createDate keeps its time zone.
 */
data class Lead(
        val leadId: Long = 0,
        val title: String,
        val source: LeadSource,
        val activityId: Long?,
        val read: Boolean?,
        val category: CategoryDto,
        val redemptionId: Long?,
        val redemptionCode: String?,
        var notes: String?,
        val description: String?,
        val urgency: String,
        val createDate: ZonedDateTime,
        var status: String?,
        val customerInfo: CustomerInfo?,
        val dealInfo: DealInfo?) {

}

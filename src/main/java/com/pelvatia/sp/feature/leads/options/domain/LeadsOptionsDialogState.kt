/*
 * Holds dialog inputs; ids default to null, flags to false.
 */
package com.pelvatia.sp.feature.leads.options.domain

data class LeadsOptionsDialogState(
    val leadId: Long? = null,
    val activityId: Long? = null,
    val isArchived: Boolean = false,
    val isRead: Boolean = false
)

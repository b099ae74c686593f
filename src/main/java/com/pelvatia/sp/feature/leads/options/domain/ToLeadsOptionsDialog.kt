/*
 * Navigation request passing LeadsOptionsDialog to NavigateTo, carrying non-null lead and activity
 * ids plus archive and read flags.
 */
package com.pelvatia.sp.feature.leads.options.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.leads.options.ui.LeadsOptionsDialog

data class ToLeadsOptionsDialog(
    val leadId: Long,
    val activityId: Long,
    val isArchived: Boolean,
    val isRead: Boolean
) : NavigateTo(LeadsOptionsDialog)

package com.pelvatia.sp.ui.leads

/**
 * The lead [leadId] was archived, so the list shows it as archived.
 */
data class LeadArchivedOrUnArchived(val leadId: Long)

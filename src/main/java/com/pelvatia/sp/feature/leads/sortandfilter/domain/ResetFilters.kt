package com.pelvatia.sp.feature.leads.sortandfilter.domain

/**
 * Restores the status filters to those the sheet was opened with.
 */
object ResetFilters

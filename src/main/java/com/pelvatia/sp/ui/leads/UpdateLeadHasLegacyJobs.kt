/*
 * Carries one Boolean recording whether a lead has legacy jobs.
 */
package com.pelvatia.sp.ui.leads

data class UpdateLeadHasLegacyJobs(val hasLegacyJobs: Boolean)

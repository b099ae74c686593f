/*
 * Wraps a single StatusFilter value in a read-only data class.
 */
package com.pelvatia.sp.ui.leads

data class UpdateLeadStatusFilter(val statusFilter: StatusFilter)

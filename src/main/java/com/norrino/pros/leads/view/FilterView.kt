/*
 * Callbacks for the user's filter choices, including the custom date filter.
 */
package com.norrino.pros.leads.view

import com.norrino.pros.database.LeadSearchContext

interface FilterView {
    fun userClickedFilter(leadSearchContext: LeadSearchContext)
    fun userClickedFilter()
    fun userClickedCustomDateFilter()
}

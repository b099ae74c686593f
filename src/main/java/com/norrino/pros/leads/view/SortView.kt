package com.norrino.pros.leads.view

import com.norrino.pros.database.LeadSearchContext

interface SortView {
    /**
     * Overloads: with the LeadSearchContext of the chosen sort, or without any context.
     */
    fun userClickedSort(leadSearchContext: LeadSearchContext)
    fun userClickedSort()
}

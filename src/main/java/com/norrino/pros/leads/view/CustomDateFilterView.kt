/*
 * Screen contract letting a presenter show start and end dates, flag or clear errors on each,
 * toggle the apply item, and report the filter that was set.
 */
package com.norrino.pros.leads.view

import com.norrino.pros.database.LeadSearchContext
import java.util.Calendar

interface CustomDateFilterView {

    fun setStartDate(startDate: Calendar)
    fun setEndDate(endDate: Calendar)
    fun setErrorOnStartDate()
    fun removeErrorOnStartDate()
    fun setErrorOnEndDate()
    fun removeErrorOnEndDate()
    fun disableApplyMenuItem()
    fun enableApplyMenuItem()

    fun customDateFilterSet(leadSearchContext: LeadSearchContext)
    fun customDateFilterSet()
}

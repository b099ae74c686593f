/*
 * Holds the one-shot events a date filter screen emits: open the filter screen with a search
 * context, or finish.
 */
package com.norrino.pros.leads.datefilter

import com.norrino.pros.database.LeadSearchContext

sealed class DateFilterEvent {
    data class NavigateToFilterScreen(val searchContext: LeadSearchContext) : DateFilterEvent()
    data object Finish : DateFilterEvent()
}

/*
 * Translates a LeadSearchContext into the query pieces a lead search needs: date bounds as text,
 * status code lists, joined search terms, a sort state string and boolean checks for particular
 * filter classes. The class has no fields and each method reads only its argument, so calls can
 * come in any order. The date and term methods return null unless the pipeline filter is of the
 * matching class.
 */
package com.norrino.pros.leads.manager.transformer

import com.norrino.pros.data.LeadStatusFilter
import com.norrino.pros.database.FullTextSearchFilter
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.DateLeadFilter
import com.norrino.pros.database.leadfiltertypes.FilterType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.AllAppointmentLeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.AllMessageLeadFilterCCP
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ConnectedFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewAppointmentLeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewLeadsFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.NewMessageLeadFilter
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.UncontactedFilter
import com.norrino.pros.leads.manager.model.LeadDetailsSortType
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeadSearchContextTransformer @Inject constructor() {

    /**
     * Upper date bound as yyyy-MM-dd in the US locale; null when the filter isn't a DateLeadFilter
     * or has no toDate.
     */
    fun formatToDate(leadSearchContext: LeadSearchContext): String? {
        val pipelineFilter = leadSearchContext.pipelineFilter
        return if (pipelineFilter is DateLeadFilter) {
            pipelineFilter.toDate
                ?.let {
                    // A new formatter per call keeps SimpleDateFormat, which is not meant for
                    // shared concurrent use, out of this singleton's state.
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                        it.time
                    )
                }
        } else {
            null
        }
    }

    /**
     * Lower bound, formatted the same way as formatToDate but from fromDate.
     */
    fun formatFromDate(leadSearchContext: LeadSearchContext): String? {
        val pipelineFilter = leadSearchContext.pipelineFilter
        return if (pipelineFilter is DateLeadFilter) {
            pipelineFilter.fromDate
                ?.let {
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                        it.time
                    )
                }
        } else {
            null
        }
    }

    /**
     * Chooses by the filter's type field, not its class. ACTIVE_PIPELINE and UNCONTACTED share a
     * list, except that only ACTIVE_PIPELINE includes CONNECTED. The two closed types map to
     * CLOSED_901 and CLOSED_902. Any other type gives null.
     */
    fun getStatusCodes(leadSearchContext: LeadSearchContext): List<Int>? = when (leadSearchContext.pipelineFilter.type) {
        FilterType.STATUS_NONE -> listOf(LeadStatusFilter.UNASSIGNED.code)
        FilterType.ACTIVE_PIPELINE -> listOf(
            LeadStatusFilter.UNASSIGNED.code,
            LeadStatusFilter.INITIAL.code,
            LeadStatusFilter.CONTACT.code,
            LeadStatusFilter.CONNECTED.code,
            LeadStatusFilter.SELLING.code,
            LeadStatusFilter.IN_PROGRESS.code
        )
        FilterType.UNCONTACTED -> listOf(
            LeadStatusFilter.UNASSIGNED.code,
            LeadStatusFilter.INITIAL.code,
            LeadStatusFilter.CONTACT.code,
            LeadStatusFilter.SELLING.code,
            LeadStatusFilter.IN_PROGRESS.code
        )
        FilterType.STATUS_INITIAL -> listOf(LeadStatusFilter.INITIAL.code)
        FilterType.STATUS_CONTACT -> listOf(LeadStatusFilter.CONTACT.code)
        FilterType.STATUS_CONNECTED -> listOf(LeadStatusFilter.CONNECTED.code)
        FilterType.STATUS_SELLING -> listOf(LeadStatusFilter.SELLING.code)
        FilterType.STATUS_IN_PROGRESS -> listOf(LeadStatusFilter.IN_PROGRESS.code)
        FilterType.STATUS_CLOSED_WON -> listOf(LeadStatusFilter.CLOSED_901.code)
        FilterType.STATUS_CLOSED_LOST -> listOf(LeadStatusFilter.CLOSED_902.code)
        else -> null
    }

    fun buildSearchTerms(leadSearchContext: LeadSearchContext): String? {
        val pipelineFilter = leadSearchContext.pipelineFilter
        return if (pipelineFilter is FullTextSearchFilter) {
            // Terms are joined with the default ", " separator, so ["roof", "leak"] becomes "roof,
            // leak"; an empty term list gives an empty string, not null.
            pipelineFilter.searchTerms.joinToString()
        } else {
            null
        }

    }

    /**
     * NEWEST maps to descending and OLDEST to ascending creation date; any other sort type falls
     * back to descending, so the result is never null.
     */
    fun getSortState(leadSearchContext: LeadSearchContext): String = when (leadSearchContext.sortType) {
        SortType.NEWEST -> LeadDetailsSortType.CREATION_DATE_DESC.state
        SortType.OLDEST -> LeadDetailsSortType.CREATION_DATE_ASC.state
        else -> LeadDetailsSortType.CREATION_DATE_DESC.state
    }

    /**
     * These checks test the runtime class of the pipeline filter rather than its type field, so a
     * subclass of the tested class also matches.
     */
    fun isAllMessageFilter(leadSearchContext: LeadSearchContext): Boolean = leadSearchContext.pipelineFilter is AllMessageLeadFilterCCP

    fun isConnectedFilter(leadSearchContext: LeadSearchContext): Boolean = leadSearchContext.pipelineFilter is ConnectedFilter

    fun isNewLeadsFilter(leadSearchContext: LeadSearchContext): Boolean = leadSearchContext.pipelineFilter is NewLeadsFilter

    fun isNewMessageFilter(leadSearchContext: LeadSearchContext): Boolean = leadSearchContext.pipelineFilter is NewMessageLeadFilter

    fun isUncontactedFilter(leadSearchContext: LeadSearchContext): Boolean = leadSearchContext.pipelineFilter is UncontactedFilter

    fun isAllAppointmentFilter(leadSearchContext: LeadSearchContext): Boolean = leadSearchContext.pipelineFilter is AllAppointmentLeadFilter

    fun isNewAppointmentFilter(leadSearchContext: LeadSearchContext): Boolean = leadSearchContext.pipelineFilter is NewAppointmentLeadFilter
}

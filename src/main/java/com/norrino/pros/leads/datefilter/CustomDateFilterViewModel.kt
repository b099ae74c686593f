/*
 * Holds the state of a custom start and end date picker for filtering leads and publishes it as a
 * StateFlow. Each date selection stores the date and its formatted text, then recomputes the error
 * flags of both fields. After that, updateValidity shows Apply only when both dates are set and
 * neither field is flagged. submit turns the chosen range into a lead search context. submit and
 * cancel leave the screen through one-off events on a SharedFlow.
 */
package com.norrino.pros.leads.datefilter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.CustomDateFilter
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.di.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Instrumented
@HiltViewModel
class CustomDateFilterViewModel @Inject constructor(
    private val dateUtility: DateFormatter,
    private val resourceProvider: ResourceProvider
): ViewModel() {

    /**
     * Both error texts are read once, when the view model is built, and each selection afterwards
     * changes only the flags.
     */
    private val _uiState: MutableStateFlow<DateFilterUiState> = MutableStateFlow(
        DateFilterUiState(
            startDateErrorState = DateErrorState(
                dateErrorText = resourceProvider.getString(R.string.date_filter_start_date_error)
            ),
            endDateErrorState = DateErrorState(
                dateErrorText = resourceProvider.getString(R.string.date_filter_end_date_error)
            )
        )
    )
    val uiState = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<DateFilterEvent>()
    val event = _event.asSharedFlow()

    fun updateValidity() {
        // Reads the state after the caller's update has been applied, which is why each selector
        // calls it last.
        val isValid =
            !_uiState.value.startDateErrorState.isDateErrorFlag() &&
            !_uiState.value.endDateErrorState.isDateErrorFlag() &&
            _uiState.value.startDate != null &&
            _uiState.value.endDate != null
        _uiState.update { it.copy(isApplyVisible = isValid) }
    }

    fun getDefaultCalendar(): Calendar {
        return dateUtility.startOfToday()
    }

    fun onStartDateSelected(date: Calendar) {
        // Start of today, so a start date chosen for any time today is not treated as later than
        // today.
        val today = getDefaultCalendar()
        _uiState.update {
            // Example: a start of tomorrow is flagged because it is after today. A start of
            // yesterday with an end two days ago is flagged because it is after the end. With no
            // end chosen, the start keeps whatever flag the end field had.
            val dateError =
                if(today.before(date)) { true }
                else { (it.endDate?.before(date) ?: it.endDateErrorState.isDateErrorFlag())}
            val dateErrorState = it.startDateErrorState.copy(isDateError = dateError)
            // An end flag survives only when it was already set and the end is still before the
            // new start, so moving the start back clears it.
            val endErrorState = it.endDateErrorState.copy(
                isDateError = it.endDateErrorState.isDateErrorFlag() && it.endDate?.before(date) == true
            )
            it.copy(
                startDateText = dateUtility.formatDate(date.time),
                startDate = date,
                startDateErrorState = dateErrorState,
                endDateErrorState = endErrorState
            )
        }
        updateValidity()
    }

    fun onEndDateSelected(date: Calendar) {
        val today = getDefaultCalendar()
        _uiState.update {
            // The end flag is recomputed here. A start flag is kept only while the start
            // date is still later than today or later than the new end date.
            val dateError = it.startDate?.after(date) ?: it.endDateErrorState.isDateErrorFlag()
            val dateErrorState = it.endDateErrorState.copy(isDateError = dateError)
            // When no start is set, the "?: true" keeps the start flag unchanged.
            val startErrorState = it.startDateErrorState.copy(
                isDateError = it.startDateErrorState.isDateErrorFlag() &&
                    (it.startDate?.let { start -> today.before(start) || start.after(date) } ?: true)
            )

            it.copy(
                endDateText = dateUtility.formatDate(date.time),
                endDate = date,
                endDateErrorState = dateErrorState,
                startDateErrorState = startErrorState
            )
        }
        updateValidity()
    }

    fun cancel() {
        postEvent(DateFilterEvent.Finish)
    }

    fun submit() {
        // Requests the first page of up to 500 leads, newest first, within the chosen range.
        val context = LeadSearchContext().also { searchContext ->
            searchContext.pageSize = 500
            searchContext.pageNum = 0
            searchContext.pipelineFilter = CustomDateFilter(
                _uiState.value.startDate,
                _uiState.value.endDate
            )
            searchContext.sortType = SortType.NEWEST
        }
        postEvent(DateFilterEvent.NavigateToFilterScreen(context))
    }

    fun postEvent(event: DateFilterEvent) {
        // The SharedFlow has no replay, so an event emitted while no collector is active is
        // dropped.
        viewModelScope.launch { _event.emit(event) }
    }
}

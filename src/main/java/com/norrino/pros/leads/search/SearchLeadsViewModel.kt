/*
 * Backs a lead search screen. Typed query text goes through a debounced pipeline, started in init,
 * that fetches matching pipeline leads, and loadLead fetches a single lead on demand. Both paths
 * write to one shared state flow that the UI observes, so whichever result arrives last replaces
 * the other. The split treatment is read once at construction, and an analytics event is sent on
 * each query update.
 */
package com.norrino.pros.leads.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.SearchAttributes
import com.norrino.sharedcomponents.analytics.model.events.SearchBarSelect
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
@Instrumented
class SearchLeadsViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider,
    private val leadDetailsManager: LeadDetailsManager,
    private val resourceProvider: ResourceProvider,
    private val splitRepository: SplitRepository,
) : ViewModel() {
    /**
     * Starts empty, and the empty value passes the filter in init, so a search with an empty query
     * runs as soon as the view model is created.
     */
    private val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    private val _viewState: MutableStateFlow<SearchState> =
        MutableStateFlow(SearchState.Default)

    val viewState: StateFlow<SearchState> = _viewState
    /**
     * Fixed at construction and true only when the treatment equals OnTreatment.
     */
    val showShowLeadDetailsRedesign: Boolean

    fun loadLead(
        leadId: Long,
    ) {
        flow {
            // Suspends until the Rx result arrives; a failure is only logged and leaves the view
            // state unchanged.
            emit(leadDetailsManager.getPipelineLead(leadId).await())
        }.catch { error ->
            Timber.e(error)
        }.onEach { lead ->
            _viewState.value = SearchState.UpdateLead(lead)
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    fun updateSearchQuery(query: String) {
        // Setting equal text again does not restart a search, because the state flow drops equal
        // values, but the analytics event below is still sent on every call.
        searchQuery.value = query
        analyticsInterface.trackEvent(
            SearchBarSelect(),
            listOf(
                SearchAttributes(
                    searchTerm = query,
                )
            ),
        )
    }

    init {
        showShowLeadDetailsRedesign =
            splitRepository.getTreatment(SplitTest.PRO_LEADS_LEAD_DETAILS_REDESIGN) ==
                SplitTreatment.OnTreatment

        // With a 500 ms debounce, quickly typing "abcd" gives one search and "abc" is filtered
        // out. A newer query cancels the request still running for the older one.
        searchQuery
            .debounce(500)
            .distinctUntilChanged()
            // Search only on cleared input or queries longer than three characters
            .filter { query ->
                query.length > 3 || query.isEmpty()
            }
            .flatMapLatest { query ->
                val querySearchContext = LeadSearchContext(query).apply {
                    pageSize = 50
                    pageNum = 0
                }
                flow {
                    // With pageSize 50 and pageNum 0, startIndex is 50 * 0 + 1 = 1, so the first
                    // 50 leads are requested.
                    emit(
                        leadDetailsManager.getPipelineLeads(
                            startIndex = querySearchContext.pageSize * querySearchContext.pageNum + 1,
                            requestSize = querySearchContext.pageSize,
                            statuses = listOf(1, 2),
                            leadSearchContext = querySearchContext
                        ).await()
                    )
                }.catch { error ->
                    Timber.e(error)
                    // The inner flow then completes without emitting, so onEach does not overwrite
                    // this error state.
                    _viewState.value = SearchState.SearchLeadsError(error.message)
                }
            }.onEach {
                // This step sits before flowOn, so the assignment also runs on the io dispatcher.
                _viewState.value = SearchState.SearchLeadsSuccess(it)
            }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }
}

/*
 * Backs an alphabetized, searchable list of offered services, with letter headers above each group
 * of service rows. It seeds state from the saved "servicesOffered" entry and builds the list
 * shortly after creation. loadData fetches fresh data through the manager's Rx source, converted
 * to a Flow, and sets isLoading while the fetch runs. Each result rebuilds the list, and failures
 * become dialogs on the events stream. updateQuery and the service-row clicks feed back into the
 * same list-building and event paths, so servicesOffered and query must be set before
 * buildServiceList runs.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

@HiltViewModel
@Instrumented
class AllServicesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Stays null until updateQuery is called; null or empty means every service matches.
     */
    private var query: String? = null
    /**
     * Only requestRefresh sets this, and nothing in this class clears it again.
     */
    var shouldRefresh = false
        private set

    private val _uiState = MutableStateFlow(ServicesUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * There is no replay, so an event emitted while no collector is active is lost.
     */
    private val _events = MutableSharedFlow<ServicesEvent>()
    val events = _events.asSharedFlow()

    init {
        analyticsInterface.trackScreen(AnalyticsUserAction.ALL_SERVICES.description)

        _uiState.update {
            it.copy(
                servicesOffered = savedStateHandle["servicesOffered"]
            )
        }

        viewModelScope.launch {
            // The list is first built 350 ms after creation; until then listItems keeps the
            // ServicesUiState default.
            delay(350)
            buildServiceList()
        }
    }

    /**
     * Builds a list of alphabetized services and sections (A, B, C, etc.) using the data
     * retrieved from "servicesOffered" as well as any query text entered by the user.
     */
    private fun buildServiceList() {
        val listItems = mutableListOf<ServicesListItem>()

        // With no data the method returns early, so listItems is left untouched and no EmptyItem
        // is added.
        if (_uiState.value.servicesOffered == null) return

        val servicesOffered = _uiState.value.servicesOffered?.pwcDisplayDTOs ?: listOf()

        // '`' is the character just below 'a', so the first service whose name starts with a
        // lowercase letter opens a header.
        var lastChar = '`'
        for (service in servicesOffered) {
            val firstChar = service.name.lowercase(Locale.getDefault()).first()
            // A header opens only when the first letter rises past the previous service's. For
            // example, "apple", "avocado", "beet" produce A, apple, avocado, B, beet, so the input
            // is expected to be sorted by name.
            if (firstChar > lastChar) {
                lastChar = firstChar
                // Drops the previous header if the query filtered out all of its services.
                removeTrailingLetterHeader(listItems)

                listItems.add(ServicesListItem.LetterItem(lastChar.uppercase()))
            }

            // Do not include this service in the UI list if there is a query and it is not found in the name
            val matchesQuery =
                query.isNullOrEmpty() || service.name.lowercase(Locale.getDefault())
                    .contains(query?.lowercase(Locale.getDefault()) ?: "")

            // A row is added only under the header for its own letter. A name whose first
            // character is at or below '`', or lower than the previous name's, gets no row.
            if (firstChar == lastChar && firstChar > '`' && matchesQuery)
                listItems.add(ServicesListItem.ServiceItem(service) { onEditCategory(service) })

            // This tracks the previous service's first character even when no header was opened
            // for it.
            lastChar = firstChar
        }

        // Remove last section letter if there are no more services found to support
        removeTrailingLetterHeader(listItems)

        // When nothing is shown, the empty row carries the query, or "" if there is none.
        if (listItems.isEmpty()) {
            listItems.add(ServicesListItem.EmptyItem(query ?: ""))
        }

        _uiState.update { it.copy(listItems = listItems) }
    }

    private fun buildLocationsErrorDialog(): AlertData {
        return AlertData(
            title = resourceProvider.getString(R.string.locations_error_title),
            body = AnnotatedString(resourceProvider.getString(R.string.service_locations_error_message)),
            positiveButtonText = resourceProvider.getString(R.string.ok)
        )
    }

    /**
     * Each call starts a separate collection in viewModelScope.
     */
    fun loadData() {
        tasksAndGeosManager.getServicesOffered().toObservable().asFlow()
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _uiState.update { it.copy(isLoading = false) }
            }
            .onEach { servicesOffered ->
                _uiState.update { it.copy(servicesOffered = servicesOffered) }
                buildServiceList()
            }
            .catch { throwable ->
                if (throwable.cause is IOException) {
                    Timber.e(throwable.cause)
                    _events.emit(ServicesEvent.ShowDialogEvent(buildNetworkErrorDialog()))
                } else {
                    Timber.e(throwable)
                    _events.emit(ServicesEvent.ShowDialogEvent(buildLocationsErrorDialog()))
                }
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /**
     * This dialog shares its title and OK button with the locations dialog; only the body text
     * differs.
     */
    private fun buildNetworkErrorDialog(): AlertData {
        return AlertData(
            title = resourceProvider.getString(R.string.locations_error_title),
            body = AnnotatedString(resourceProvider.getString(R.string.network_error_message)),
            positiveButtonText = resourceProvider.getString(R.string.ok)
        )
    }

    fun updateQuery(q: String) {
        this.query = q
        buildServiceList()
    }

    fun trackSearch() {
        analyticsInterface.trackAction(
            AnalyticsUserAction.ALL_SERVICES.description,
            "All Services: Search".lowercase()
        )
    }

    private fun onEditCategory(pwcDisplayDto: PwcDisplayDTO) {
        analyticsInterface.trackAction(
            AnalyticsUserAction.ALL_SERVICES.description,
            "Edit Category".lowercase()
        )
        // -1 is sent when no servicesOffered is loaded.
        val geoId = uiState.value.servicesOffered?.geoId ?: -1
        postEvent(ServicesEvent.StartEditCategoryEvent(pwcDisplayDto, geoId))
    }

    fun requestRefresh() {
        shouldRefresh = true
    }

    /**
     * emit suspends, so it is launched here so that the non-suspending row click can post events.
     */
    private fun postEvent(event: ServicesEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    private fun removeTrailingLetterHeader(list: MutableList<ServicesListItem>) {
        if (list.isNotEmpty() && list.last() is ServicesListItem.LetterItem) {
            // Only single-character headers are removed. A header such as "SS", which is what
            // uppercase() gives for 'ß', stays even with no rows under it.
            if ((list.last() as ServicesListItem.LetterItem).letter.length == 1) {
                list.removeAt(list.size - 1)
            }
        }
    }

    companion object {
        const val LETTER_VIEW_TYPE = 0
        const val SERVICE_VIEW_TYPE = 1
        const val EMPTY_VIEW_TYPE = 2
    }
}

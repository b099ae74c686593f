/*
 * Drives a bottom sheet that recommends zip codes. The hot-zip list read from the saved state sets
 * the title, subtitle, button text and which analytics screen is tracked. populateDisplayList
 * turns each entry into a checkbox row plus a matching id, zip and map point. Toggling a row
 * rebuilds the selected ids, zips and points by index and publishes them through uiState, while
 * adding zips sends the checked zip codes to the use case and reports start, success or failure
 * through a shared event flow. Selection and submission read only what populateDisplayList has
 * filled, so they see no rows until it has run.
 */
package com.norrino.pros.home.recommendations.zips

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.data.CheckTitleSubtitleModel
import com.norrino.pros.home.recommendations.zips.model.HotZipTask
import com.norrino.pros.home.recommendations.zips.model.Task
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsUseCase
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies the dependencies, and the hot-zip list arrives through SavedStateHandle under
 * HOT_ZIPS.
 */
@Instrumented
@HiltViewModel
class MapviewRecommendedZipcodesViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val savedStateHandle: SavedStateHandle,
    private val recommendedZipsUseCase: RecommendedZipsUseCase,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    companion object {
        const val HOT_ZIPS = "HOTZIPS"
        private const val SINGLE_ZIP_SCREEN = "recommended zips bottom sheet single zip"
        private const val MULTI_ZIP_SCREEN = "recommended zips bottom sheet multiple zips"
        private const val GENERAL_SCREEN = "recommended zip code bottom sheet"
        private const val ADD_ZIP_CODE = "add zip code"
        private const val NOT_NOW = "not now"
        private const val EXIT_BOTTOM_SHEET_X = "exiting recommended zips bottom sheet multiple zips"
        private const val EXIT_BOTTOM_SHEET_OUTSIDE_CLICK =
            "exiting recommended zips bottom sheet single zip by tapping"
    }

    /**
     * Declared before the lists and _uiState because property initializers run in order:
     * buildTitle and buildSubtitle read this while _uiState is built, and would see null if it
     * came later. It is null when the key is absent, which gives an empty title, a zero count for
     * the button text and the multiple-zip analytics screen.
     */
    private val hotZipTaskList: List<HotZipTask>? = savedStateHandle[HOT_ZIPS]
    /**
     * These four lists are parallel: index i in each belongs to the i-th hot zip, and
     * updateZipcodeSelection relies on that. The initial state holds these same instances, so rows
     * added by populateDisplayList show up in it without a new emission.
     */
    private val latLngList = ArrayList<Point>()
    private val displayList = ArrayList<CheckTitleSubtitleModel>()
    private val idZipcodesList = ArrayList<String>()
    private val zipcodesList = ArrayList<String>()

    /**
     * No replay is configured, so an event emitted while nothing collects getEvents is dropped
     * rather than queued.
     */
    private val _event = MutableSharedFlow<RecommendedZipsEvent>()

    // UI State
    private val _uiState: MutableStateFlow<RecommendedZipsUiState> = MutableStateFlow(
        RecommendedZipsUiState(
            title = buildTitle(),
            subtitle = buildSubtitle(),
            isSingleZip = hotZipTaskList?.size == 1,
            positiveButtonText = resourceProvider.getQuantityString(
                R.plurals.recommended_zips_positive_button,
                hotZipTaskList?.size ?: 0,
                hotZipTaskList?.size ?: 0
            ),
            isAddZipButtonEnabled = true,
            checkBoxList = displayList,
            idZipcodeList = idZipcodesList,
            zipcodeList = zipcodesList,
            latLngList = latLngList
        )
    )
    val uiState: StateFlow<RecommendedZipsUiState> = _uiState.asStateFlow()

    /**
     * A null list counts as multiple zips here, since only a size of exactly one picks the single
     * screen.
     */
    init {
        if (hotZipTaskList?.size == 1) {
            analyticsInterface.trackScreen(SINGLE_ZIP_SCREEN)
        } else {
            analyticsInterface.trackScreen(MULTI_ZIP_SCREEN)
        }
    }

    /**
     * Plural wording appears only above one zip; zero, one or a null list all take the single
     * wording.
     */
    private fun buildSubtitle(): String = if ((hotZipTaskList?.size ?: 0) > 1) {
        resourceProvider.getString(
            R.string.recommended_zips_subtitle_plural
        )
    } else {
        resourceProvider.getString(
            R.string.recommended_zips_subtitle_single
        )
    }

    private fun buildTitle(): String =
        when {
            // A null or empty list yields an empty title.
            !hotZipTaskList.isNullOrEmpty() -> {
                when {
                    // Only the first task is named, even if this zip has several. A single zip
                    // with no tasks falls through to the generic multiple-tasks title.
                    hotZipTaskList.size == 1 &&
                        hotZipTaskList.firstOrNull()?.tasks?.isNotEmpty() == true -> {
                        resourceProvider.getFormattedString(
                            R.string.recommended_zips_title_single_task_single_zip,
                            hotZipTaskList[0].tasks[0].taskName,
                            hotZipTaskList[0].zip +
                                if (hotZipTaskList[0].cityName.isNotBlank()) {
                                    " (${hotZipTaskList[0].cityName})"
                                } else {
                                    ""
                                }
                        )
                    }
                    // isSingleZipcode is true when every task across all zips shares one name, so
                    // several zips that offer only that task get a title naming it.
                    hotZipTaskList.size > 1 &&
                        isSingleZipcode() -> {
                        resourceProvider.getFormattedString(
                            R.string.recommended_zips_title_single_tasks_multiple_zip,
                            hotZipTaskList.firstOrNull()?.tasks?.firstOrNull()?.taskName ?: ""
                        )
                    }
                    else -> {
                        resourceProvider.getString(
                            R.string.recommended_zips_title_multiple_tasks_multiple_zip
                        )
                    }
                }
            }

            else -> ""
        }

    /**
     * Each row uses this as its click callback, so a tap toggles that row and publishes the new
     * selection.
     */
    private fun zipcodeCheckBoxChanged(model: CheckTitleSubtitleModel) {
        updateZipcodeSelection(model)
    }

    fun populateDisplayList() {
        hotZipTaskList?.forEach {
            // Rows list their task names only when names differ across zips; when all share one
            // name the subtitle stays empty.
            val subtitle =
                if (!isSingleZipcode()) {
                    formatZipcodeList(it.tasks)
                } else {
                    ""
                }
            displayList.add(
                CheckTitleSubtitleModel(
                    title = it.zip +
                        if (it.cityName.isNotBlank()) {
                            " (${it.cityName})"
                        } else {
                            ""
                        },
                    subtitle = subtitle,
                    isChecked = true,
                    zipcode = it.zip,
                    lat = it.coordinatesDto.latitude,
                    lng = it.coordinatesDto.longitude,
                    isClicked = { model -> zipcodeCheckBoxChanged(model) }
                )
            )

            // The id is the zip with a fixed prefix, stored at the same index as its row.
            idZipcodesList.add("USP2" + it.zip)
            zipcodesList.add(it.zip)
            // Mapbox takes longitude first, so the order is the reverse of the lat and lng fields
            // above.
            latLngList.add(
                Point.fromLngLat(
                    it.coordinatesDto.longitude,
                    it.coordinatesDto.latitude
                )
            )
        }
    }

    fun subtitleTapped() {
        viewModelScope.launch {
            _event.emit(RecommendedZipsEvent.SubtitleItemsTappedEvent)
        }
    }

    fun updateZipcodeSelection(checkTitleSubtitleModel: CheckTitleSubtitleModel) {
        // The flag is flipped in place first, so the loop below sees the new value.
        checkTitleSubtitleModel.isChecked = !checkTitleSubtitleModel.isChecked

        _uiState.update {
            val checked = ArrayList<String>()
            val zipcodeList = ArrayList<String>()
            val latLngList = ArrayList<Point>()

            // Example: with three rows and the middle one unchecked, indices 0 and 2 are kept, so
            // the state gets the first and third id, zip and point.
            for (i in displayList.indices) {
                if (displayList[i].isChecked) {
                    checked.add(idZipcodesList[i])
                    zipcodeList.add(zipcodesList[i])
                    // this refers to the ViewModel, reaching the full field that the local
                    // latLngList shadows.
                    latLngList.add(this.latLngList[i])
                }
            }

            // The button stays enabled while at least one row is checked. checkBoxList keeps the
            // same list instance, whose flags were changed in place.
            it.copy(
                isAddZipButtonEnabled = displayList.firstOrNull { item -> item.isChecked } !=
                    null,
                checkBoxList = displayList,
                idZipcodeList = checked,
                zipcodeList = zipcodeList,
                latLngList = latLngList
            )
        }
    }

    /**
     * Joins names in English list style: [A] gives "A", [A, B] gives "A and B", and [A, B, C]
     * gives "A, B, and C". An empty list yields an empty string before formatting.
     */
    fun formatZipcodeList(taskList: List<Task>): String {
        val stringBuilder = StringBuilder()

        for (index in taskList.indices) {
            when {
                index == 0 -> {
                    stringBuilder.append(taskList[index].taskName)
                }
                index != taskList.size - 1 -> {
                    stringBuilder.append(", ${taskList[index].taskName}")
                }
                // Only the last name reaches this branch, and with exactly two names no comma goes
                // before "and".
                index == taskList.size - 1 && taskList.size == 2 -> {
                    stringBuilder.append(" and ${taskList[index].taskName}")
                }
                else -> {
                    stringBuilder.append(", and ${taskList[index].taskName}")
                }
            }
        }

        return resourceProvider.getFormattedString(
            R.string.recommended_zips_checkbox_subtitle,
            stringBuilder.toString()
        )
    }

    fun addZipCodesClicked() {
        analyticsInterface.trackEvent(GENERAL_SCREEN, ADD_ZIP_CODE)
        // CallStarted is emitted from its own coroutine, separate from the update flow collected
        // below.
        viewModelScope.launch {
            _event.emit(RecommendedZipsEvent.CallStarted)
        }
        // Only checked rows are sent. Mapping unchecked rows to blank and then filtering out
        // blanks also drops any checked row whose zipcode is blank.
        recommendedZipsUseCase
            .updateZips(
                displayList
                    .map { item -> if (item.isChecked) item.zipcode else "" }
                    .filter { item -> item.isNotBlank() }
                    .toList()
            )
            .onEach {
                // Each emitted result maps to one event, so a flow that emits several results
                // produces several events.
                if (it.success) {
                    _event.emit(RecommendedZipsEvent.CallSucceeded)
                } else {
                    _event.emit(RecommendedZipsEvent.CallFailed)
                }
            }
            .catch {
                // Upstream exceptions are logged and reported as CallFailed, the same event an
                // unsuccessful result gives.
                Timber.e(it)
                _event.emit(RecommendedZipsEvent.CallFailed)
            }
            .launchIn(viewModelScope)
    }

    fun onNotNowClicked() {
        analyticsInterface.trackEvent(GENERAL_SCREEN, NOT_NOW)
    }

    fun onSingleZipSheetExited() {
        analyticsInterface.trackEvent(
            SINGLE_ZIP_SCREEN,
            EXIT_BOTTOM_SHEET_OUTSIDE_CLICK
        )
    }

    fun onMultiZipSheetExited() {
        hotZipTaskList?.let {
            // Nothing is tracked when exactly one zip was given; a null list or any other size is
            // tracked as a multiple-zip exit.
            if (it.size == 1) return
        }
        analyticsInterface.trackEvent(MULTI_ZIP_SCREEN, EXIT_BOTTOM_SHEET_X)
    }

    /**
     * Counts distinct task names across all zips, not zips: the result is true only when there is
     * exactly one, and false for none or several. The set collapses repeated names.
     */
    fun isSingleZipcode(): Boolean {
        val names = LinkedHashSet<String>()
        hotZipTaskList?.let { tasks ->
            tasks.flatMap { it.tasks }.forEach {
                names.add(it.taskName)
            }
        }
        return names.size == 1
    }

    /**
     * The flow is exposed as a read-only SharedFlow, so only this class emits.
     */
    fun getEvents(): SharedFlow<RecommendedZipsEvent> = _event

}

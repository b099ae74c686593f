/*
 * Holds the editing state for a profile's business description and tagline. The section comes from
 * the saved-state argument, or from a profile fetch when that argument is absent. Every new
 * section value in _descriptionState flows through uiState and overwrites the two edit buffers,
 * which the text-field callbacks then change. Saving requires a non-empty description. When the
 * buffers still match uiState the screen just closes; otherwise the section is sent to
 * ProfileManager and the result is returned. One-shot UI events such as closing the screen and
 * alert dialogs go out through a shared flow, and a loading flag is raised around both network
 * flows.
 */
package com.norrino.pros.profile.description

import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ProfileDescriptionViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val profileManager: ProfileManager,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Null when the screen was opened without a section argument, which makes init start a fetch.
     */
    private val data = savedStateHandle.get<SectionData.Description>(DATA)

    /**
     * Edit buffers for the text fields, kept apart from the section so hasUnsavedChanges can
     * compare them against it.
     */
    private val _currentDescription = MutableStateFlow("")
    private val _currentTagLine = MutableStateFlow("")

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped
     * rather than queued.
     */
    private val _event = MutableSharedFlow<UiEvent>()
    val event = _event.asSharedFlow()

    private val _showLoadingState = MutableStateFlow(false)
    /**
     * Last known section: the argument at first, then replaced by each successful fetch.
     */
    private val _descriptionState = MutableStateFlow(data)

    /**
     * Each new section value copies the section's texts into the current fields and replaces any
     * edits typed so far. Eager sharing starts this at
     * construction, so the fields are seeded even before the screen collects.
     */
    val uiState = combine(
        _descriptionState.filterNotNull().onEach { section ->
            _currentDescription.value = section.businessDescription
            _currentTagLine.value = section.tagline
        },
        _showLoadingState
    ) { data, isLoading ->
        UiState(
            isLoading = isLoading,
            description = data.businessDescription,
            tagLine = data.tagline,
            data = data
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState())

    /**
     * Property initializers run in source order, so the eager uiState collection already exists
     * when a fetch started here updates _descriptionState.
     */
    init {
        trackScreens()
        fetchDataIfMissing()
    }

    private fun fetchDataIfMissing() {
        if (data == null) {
            fetchDataFromWebService()
        }
    }

    private fun trackScreens() {
        // Each view model creation logs two screen views.
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.PROFILE_DESCRIPTION.description)
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.BUSINESS_DESCRIPTION.description)
    }

    /**
     * Every call launches an independent collection in viewModelScope, so a retry runs alongside
     * any earlier collection still active.
     */
    fun fetchDataFromWebService() {
        profileManager.getProfileFlow()
            .onStart {
                // onStart and onCompletion sit upstream of flowOn, so they run on the io
                // dispatcher; onCompletion also runs when the flow fails or is cancelled, so the
                // spinner is cleared on errors too.
                _showLoadingState.value = true
            }
            .onCompletion {
                _showLoadingState.value = false
            }
            .onEach { model ->
                val sectionResult =
                    model.sections[SectionName.Description] ?: ParcelableResult.Error(
                        Throwable("Missing data for section description")
                    )

                // A missing Description entry and an Error result both close the screen. If the Ok
                // payload is not a Description, the cast throws, and the catch below turns that
                // into the error alert.
                if (sectionResult is ParcelableResult.Ok) {
                    _descriptionState.value = sectionResult.data as SectionData.Description
                } else _event.emit(UiEvent.Finish)
            }
            .catch { throwable ->
                Timber.e(throwable)
                // Retry starts a fresh fetch. Cancel does nothing, leaving the screen open.
                _event.emit(
                    UiEvent.ShowError(
                        AlertData(
                            title = resourceProvider.getString(R.string.error),
                            body = buildAnnotatedString {
                                append(resourceProvider.getString(R.string.profile_overview_error_message))
                            },
                            positiveButtonText = resourceProvider.getString(R.string.retry),
                            negativeButtonText = resourceProvider.getString(R.string.cancel),
                            onPositive = { retryFetch() },
                            onNegative = {}
                        )
                    )
                )
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun updateCurrentDescription(changedText: String) {
        _currentDescription.value = changedText
    }

    fun updateCurrentTagLine(changedText: String) {
        _currentTagLine.value = changedText
    }

    fun hasUnsavedChanges(): Boolean {
        // Compares against the section argument or the fetched data. Before any data arrives this
        // is false, so closing skips the save prompt.
        val section = _descriptionState.value ?: return false
        // Example: the section has "Plumbing"/"Fast" and the user typed "Plumbing!", so the
        // description differs and the save prompt is shown.
        return _currentDescription.value != section.businessDescription || _currentTagLine.value != section.tagline
    }

    /**
     * Reads the snapshot held in uiState rather than _descriptionState; validateAndSave uses it to
     * skip the network call when nothing changed.
     */
    fun matchesUiState(): Boolean {
        return _currentDescription.value == uiState.value.description &&
            _currentTagLine.value == uiState.value.tagLine
    }

    /**
     * Save routes to confirmSave and Discard to discardChanges; with nothing changed, the screen
     * closes immediately.
     */
    fun showSaveChangesDialog() {
        if (hasUnsavedChanges()) {
            postEvent(
                UiEvent.ShowError(
                    AlertData(
                        title = resourceProvider.getString(R.string.profile_description_save_changes_dialog_title),
                        body = buildAnnotatedString {
                            append(resourceProvider.getString(R.string.you_made_changes_profile))
                        },
                        positiveButtonText = resourceProvider.getString(R.string.save),
                        negativeButtonText = resourceProvider.getString(R.string.discard),
                        onPositive = {
                            confirmSave()
                        },
                        onNegative = {
                            discardChanges()
                        }
                    )
                )
            )
            return
        }
        postEvent(UiEvent.Finish)
    }

    fun discardChanges() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.PROFILE_DESCRIPTION.description,
            "save changes: discard".lowercase()
        )
        postEvent(UiEvent.Finish)
    }

    /**
     * Goes through validateAndSave, so an empty description shows the error alert instead of
     * saving.
     */
    fun confirmSave() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.PROFILE_DESCRIPTION.description,
            "save changes: save".lowercase()
        )
        validateAndSave()
    }

    /**
     * Also used as the retry action of a failed save, so each retry logs the save analytics again.
     */
    fun trackBusinessDescriptionSave() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.PROFILE_DESCRIPTION.description,
            AnalyticsUserAction.SAVE.description
        )
        analyticsInterface.trackClick(
            MobileItemClick(
                AnalyticsUserAction.SAVE_BUSINESS_DESCRIPTION.description
            )
        )
        validateAndSave()
    }

    /**
     * Launching here lets non-suspending callers, such as alert button lambdas, emit to the shared
     * flow.
     */
    fun postEvent(event: UiEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun retryFetch() {
        fetchDataFromWebService()
    }

    fun validateAndSave() {
        // Only the description is required; the tagline may be empty, and isEmpty lets a
        // whitespace-only description through.
        if (_currentDescription.value.isEmpty()) {
            postEvent(
                UiEvent.ShowError(
                    AlertData(
                        title = resourceProvider.getString(R.string.error),
                        body = buildAnnotatedString {
                            append(resourceProvider.getString(R.string.profile_description_businessdesc_empty_error))
                        },
                        positiveButtonText = resourceProvider.getString(R.string.ok)
                    )
                )
            )
            return
        }
        // Unchanged text closes the screen without an update request.
        if (matchesUiState()) {
            postEvent(UiEvent.Finish)
            return
        }
        // The request carries only the two edited texts, built fresh rather than copied from the
        // loaded section.
        profileManager.updateSection(
            SectionData.Description(
                businessDescription = _currentDescription.value,
                tagline = _currentTagLine.value
            )
        ).onStart {
                _showLoadingState.value = true
            }
            .onCompletion {
                _showLoadingState.value = false
            }
            .onEach {
                // Every value emitted by updateSection produces a FinishAndReturn that carries
                // that value back to the caller.
                _event.emit(UiEvent.FinishAndReturn(it))
            }.catch { throwable ->
                Timber.e(throwable)
                // Retry reruns the whole save path, including validation and analytics. No
                // negative action is set on this alert.
                _event.emit(
                    UiEvent.ShowError(
                        AlertData(
                            title = resourceProvider.getString(R.string.error),
                            body = buildAnnotatedString {
                                append(resourceProvider.getString(R.string.profile_error_message))
                            },
                            positiveButtonText = resourceProvider.getString(R.string.retry),
                            negativeButtonText = resourceProvider.getString(R.string.cancel),
                            onPositive = {
                                trackBusinessDescriptionSave()
                            }
                        )
                    )
                )
            }.flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * SavedStateHandle key under which the caller passes the section.
         */
        private const val DATA = "data"
    }
}

/*
 * Backs a screen that edits or deletes one entry in a profile's areas-of-expertise list. The entry
 * being edited and the full list are read from SavedStateHandle, and the typed text is kept in
 * enteredText, which is seeded from the entry when areaToEditState first emits. Save and back
 * actions check the text, compare it with the original, and then either return unchanged or
 * rebuild the list and write it through ProfileManager.updateSection. Every outcome reaches the UI
 * as a DialogAction on event, so the screen must collect event to see loading, dialogs and finish
 * signals.
 */
package com.norrino.pros.profile.areasofexpertise.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ProfileEditAreasOfExpertiseViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val profileManager: ProfileManager,
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    //region For Handling Event
    private val _event = MutableSharedFlow<DialogAction>()
    /**
     * With no replay, an event emitted while no collector is active is dropped rather than queued.
     */
    val event = _event.asSharedFlow()
    //endregion

    //region Constants
    companion object {
        private const val ALL_AREAS = "allAreas"
        private const val AREA_TO_EDIT = "areaToEdit"
    }
    //endregion

    //region Properties
    private val enteredText = MutableStateFlow("")
    /**
     * Eager sharing starts the upstream when the view model is built, so the map copies the saved
     * value into enteredText before any typing. A later write to AREA_TO_EDIT in the handle would
     * overwrite whatever the user has typed.
     */
    val areaToEditState = savedStateHandle.getStateFlow(key = AREA_TO_EDIT, initialValue = "")
        .map {
            // Start editing from the current area text
            enteredText.value = it
            it
        }
        .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = "")

    /**
     * Read once at construction. A missing key gives an empty list, so a save then writes a list
     * that holds only the new text.
     */
    private val allAreas: List<String> = savedStateHandle.get<Array<String>>(ALL_AREAS)?.toList() ?: emptyList()
    //endregion

    //region Initialization
    init {
        analyticsInterface.trackScreenView(screenName = AnalyticsScreenLocation.PROFILE_AREAS.description)
        analyticsInterface.trackScreenView(screenName = AnalyticsScreenLocation.AREAS_OF_EXPERTISE_DETAIL.description)
    }
    //endregion

    //region Modifying State
    fun postEvent(event: DialogAction) {
        // Launching here lets callers that don't suspend, such as dialog click lambdas, emit
        // events.
        viewModelScope.launch {
            _event.emit(event)
        }
    }
    //endregion

    //region Helper Methods
    fun saveAreas(areas: List<String>, isSave: Boolean) {
        // Nothing runs until launchIn collects the chain in viewModelScope. flowOn moves the
        // upstream steps, including these emits, onto the io dispatcher. Each value from
        // updateSection finishes the screen with that value.
        profileManager.updateSection(data = SectionData.AreasOfExpertise(areas = areas))
            .onStart {
                _event.emit(DialogAction.ShowLoading)
            }
            .onCompletion {
                // onCompletion sits above catch, so on failure HideLoading is emitted before the
                // error dialog.
                _event.emit(DialogAction.HideLoading)
            }
            .onEach {
                // isSave only selects the analytics description, which becomes "save" or "delete
                // item".
                val action = if (isSave) {
                    "Save".lowercase()
                } else {
                    "Delete Item".lowercase()
                }
                analyticsInterface.trackClick(
                    screenName = AnalyticsScreenLocation.PROFILE_AREAS_OF_EXPERTISE.description,
                    description = action
                )
                _event.emit(DialogAction.FinishAndReturn(it))
            }
            .catch {
                // catch handles failures from updateSection and from onEach above, then shows a
                // generic error dialog.
                Timber.e(it)
                _event.emit(
                    DialogAction.ShowErrorDialog(
                        AlertDialogContent(title = resourceProvider.getString(R.string.error),
                            body = resourceProvider.getString(R.string.profile_error_message),
                            positive = resourceProvider.getString(R.string.ok)
                        )
                    )
                )
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(scope = viewModelScope)
    }
    //endregion

    //region Presenter Methods
    /**
     * Updates the entered text.
     */
    fun onTextChanged(text: String) {
        enteredText.value = text
    }

    /**
     * Checks run in a fixed order: blank text, then length against the integer resource, then no
     * change, and only then the save. Blank text such as "  " stops at the first check.
     */
    fun saveArea() {
        val maxLength =
            resourceProvider.getInteger(R.integer.profile_maxlen_areaofexpertise)
        if (enteredText.value.isBlank()) {
            postEvent(
                DialogAction.ShowErrorDialog(
                    AlertDialogContent(title = resourceProvider.getString(R.string.save_changes),
                        body = resourceProvider.getString(R.string.profile_areas_of_expertise_entry_too_short),
                        positive = resourceProvider.getString(R.string.dismiss)
                    )
                )
            )
            return
        }

        if (enteredText.value.length > maxLength) {
            postEvent(
                DialogAction.ShowErrorDialog(
                    AlertDialogContent(title = resourceProvider.getString(R.string.error),
                        body = resourceProvider.getString(R.string.profile_areas_of_expertise_entry_too_long),
                        positive = resourceProvider.getString(R.string.dismiss)
                    )
                )
            )
            return
        }

        // The comparison uses the raw text, so added trailing spaces count as a change.
        if (enteredText.value == areaToEditState.value) {
            // no change
            postEvent(DialogAction.DiscardChangesAndReturn)
        } else {
            // With allAreas [A, B, C], editing B and typing D gives [A, C] after the remove and
            // [A, C, D] after the add, so the edited entry moves to the end. If the entry being
            // edited is "" and not in the list, the new text is simply appended.
            val updatedAreas = allAreas.toMutableList()
            updatedAreas.remove(areaToEditState.value)
            updatedAreas.add(enteredText.value)
            saveAreas(areas = updatedAreas, isSave = true)
        }
    }

    fun onDeleteClicked() {
        // Logged on the tap, before confirmation, so it counts taps rather than completed
        // deletions.
        analyticsInterface.trackEvent(MobileItemClick(clickDescription = AnalyticsUserAction.DELETE_ITEM.description))
        postEvent(
            DialogAction.ShowErrorDialog(
                AlertDialogContent(
                    title = resourceProvider.getString(R.string.delete_item),
                    body = resourceProvider.getString(R.string.profile_areas_of_expertise_entry_delete_item),
                    positive = resourceProvider.getString(R.string.delete),
                    negative = resourceProvider.getString(R.string.keep),
                    positiveClick = {
                        deleteArea()
                    }
                )
            )
        )
    }

    fun deleteArea() {
        val updatedAreas = allAreas.toMutableList()
        // remove drops only the first matching entry. If the entry isn't in the list, the list is
        // saved unchanged.
        updatedAreas.remove(areaToEditState.value)
        saveAreas(areas = updatedAreas, isSave = false)
    }

    fun onSaveClicked() {
        // The save tap is tracked through two analytics calls, and both fire even if the
        // validation in saveArea then rejects the text.
        analyticsInterface.trackClick(screenName = AnalyticsScreenLocation.PROFILE_AREAS_OF_EXPERTISE.description,
            description = AnalyticsUserAction.SAVE.description)
        analyticsInterface.trackEvent(MobileItemClick(clickDescription = AnalyticsUserAction.SAVE.description))
        saveArea()
    }

    fun onBackClicked() {
        // Unsaved text triggers a confirm dialog. Its Save button reruns saveArea with all of its
        // checks, while Discard posts Finish rather than DiscardChangesAndReturn.
        if (enteredText.value != areaToEditState.value) {
            postEvent(
                DialogAction.ShowErrorDialog(
                    AlertDialogContent(
                        title = resourceProvider.getString(R.string.save_changes),
                        body = resourceProvider.getString(R.string.you_made_changes_profile),
                        positive = resourceProvider.getString(R.string.save),
                        negative = resourceProvider.getString(R.string.discard),
                        positiveClick = {
                            saveArea()
                        },
                        negativeClick = {
                            postEvent(DialogAction.Finish)
                        }
                    )
                )
            )
        } else {
            postEvent(DialogAction.DiscardChangesAndReturn)
        }
    }
    //endregion
}

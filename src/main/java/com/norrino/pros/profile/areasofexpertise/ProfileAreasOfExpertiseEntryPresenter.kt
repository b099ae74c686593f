/*
 * Drives a screen that adds, edits or deletes one area of expertise in the profile's list. Typed
 * text goes into enteredText, whose observer keeps madeChanges current, so going back can ask
 * before anything is discarded. Saving validates the text, builds a new list from allAreas and
 * sends it to saveAreas, which deleting also uses. Either path then closes the view with the
 * returned profile, or shows an error.
 */
package com.norrino.pros.profile.areasofexpertise

import kotlinx.coroutines.rx2.asObservable
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.profile.ProfileAction
import com.norrino.pros.analytics.profile.ProfileScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ResourceProvider

import kotlin.properties.Delegates

import timber.log.Timber

interface ProfileAreasOfExpertiseEntryPresenter: BottomNavPresenter<ProfileAreasOfExpertiseEntryView> {
    fun onTextChanged(text: String)
    fun onBackPressed()
    fun onSaveClicked()
    fun deleteArea()

    /**
     * areaToEdit is null when a new area is being added; allAreas is copied before each change and
     * is never modified itself.
     */
    class Default(
        dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val areaToEdit: String?,
        private val allAreas: List<String> = listOf(),
        private val manager: ProfileManager,
        private val resourceProvider: ResourceProvider,
        private val infoManager: SpInfoManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ): BaseBottomNavPresenter<ProfileAreasOfExpertiseEntryView>(dependencies, schedulers, coroutines), ProfileAreasOfExpertiseEntryPresenter {
        override val bottomNavItemId = R.id.action_place_holder

        // Tracks whether the entered text differs from the area being edited
        private var enteredText: String by Delegates.observable(areaToEdit.orEmpty()) { _, _, newValue ->
            madeChanges = (newValue != areaToEdit.orEmpty())
        }
        // Starts false because enteredText starts as areaToEdit.orEmpty(); with areaToEdit null,
        // typing "Tax" makes it true and clearing back to "" makes it false again.
        private var madeChanges = false
        // Read through requireSpInfo on every access, so each analytics call looks up the entity
        // id again.
        private val spId
            get() = infoManager.requireSpInfo().entityId

        override fun attachView(mvpView: ProfileAreasOfExpertiseEntryView) {
            super.attachView(mvpView)
            // Passes areaToEdit as is, including null for a new entry.
            view?.setArea(areaToEdit)
            managerFactory.eventLogger.onPageView("Profile Individual Area of Expertise")
            segmentAnalyticsLogger.log(ProfileScreen(AnalyticsScreenLocation.PROFILE_AREAS).getScreenMetric(spId))
        }

        override fun onTextChanged(text: String) {
            enteredText = text
        }

        override fun onBackPressed() {
            // Only text that differs from the starting value prompts; the dialog's save choice
            // runs the same validation as the save button.
            if (madeChanges) {
                view?.showSaveChangesDialog(
                    onDiscard = { view?.discardChangesAndReturn() },
                    onSave = { validateAndUpdateArea() }
                )
            } else {
                view?.discardChangesAndReturn()
            }
        }

        override fun onSaveClicked() {
            // The save action below is logged right after validation runs, whether the text passed
            // or an error was shown.
            validateAndUpdateArea()
            segmentAnalyticsLogger.log(
                ProfileAction(
                    AnalyticsScreenLocation.PROFILE_AREAS_OF_EXPERTISE,
                    AnalyticsUserAction.SAVE
                ).getActionMetric(spId)
            )
        }

        override fun deleteArea() {
            view?.showDeleteDialog(
                onKeep = { /* do nothing */ },
                onDelete = {
                    val areas = allAreas.toMutableList().apply {
                        // remove drops only the first match; with a null areaToEdit the list is
                        // saved unchanged.
                        if (areaToEdit != null) remove(areaToEdit)
                    }
                    saveAreas(areas, isSave = false)
                }
            )
        }

        // Read-only access to private state for tests.
        val enteredTextForTesting
            get() = enteredText

        val hasMadeChangesForTesting
            get() = madeChanges

        private fun validateAndUpdateArea() {
            val maxLength = resourceProvider.getInteger(R.integer.profile_maxlen_areaofexpertise)
            // Blank includes whitespace-only text; when either error is shown nothing is saved.
            if (enteredText.isBlank()) {
                view?.showTooShortError()
            } else if (enteredText.length > maxLength) {
                view?.showTooLongError()
            } else {
                // The old value is removed and the new text appended, so the edited area moves to
                // the end: allAreas [A, B, C] with areaToEdit B and text D gives [A, C, D].
                val areas = allAreas.toMutableList().also { list ->
                    areaToEdit?.let {
                        list.remove(it)
                    }
                    list.add(enteredText)
                }
                saveAreas(areas, isSave = true)
            }
        }

        // firstOrError takes the first emitted profile and fails if the flow completes without
        // one. The work runs on io and the callbacks on ui. The progress indicator shows on
        // subscribe and hides on success or error, and the subscription is kept in disposables.
        private fun saveAreas(areas: List<String>, isSave: Boolean) = disposables.add(
            manager.updateSection(SectionData.AreasOfExpertise(areas)).asObservable().firstOrError()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showUpdating() }
                .doOnTerminate { view?.hideUpdating() }
                .subscribe(
                    { profileModel ->
                        if (isSave) managerFactory.eventLogger.event("Profile Individual Area of Expertise: Save")
                        else managerFactory.eventLogger.event("Profile Individual Area of Expertise: Delete Item")
                        view?.finishAndReturn(profileModel)
                    },
                    { e ->
                        Timber.e(e)
                        view?.showError()
                    }
                )
        )
    }
}

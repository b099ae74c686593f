/*
 * Backs a screen for editing a business description and tagline, holding the last loaded section
 * as a baseline and the edited text in two string fields. attachView either shows the `data`
 * passed in or loads the profile on the io scheduler and stores its description section as that
 * baseline. Each text callback updates the matching string, then refreshes error and counter state
 * against integer resource limits. Saving validates both fields, then sends the section through
 * ProfileManager in a coroutine and hands the returned ProfileModel to the view. Back navigation
 * compares the edited strings with the baseline to decide whether to ask before leaving.
 */
package com.norrino.pros.profile.description

import io.reactivex.Single
import kotlinx.coroutines.rx2.asObservable
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.profile.ProfileAction
import com.norrino.pros.analytics.profile.ProfileScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.home.onboard.tasks.manager.OnBoardingCardManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.di.ResourceProvider

import kotlinx.coroutines.launch

import timber.log.Timber

interface ProfileDescriptionPresenter : BottomNavPresenter<ProfileDescriptionView> {
    /**
     * @return Boolean True if it is safe to finish() the view, false if it has unsaved changes and the unsaved changes confirmation has been shown
     */
    fun onNavigateBackClicked(): Boolean
    fun onDescriptionChanged(changedText: String)
    fun onTaglineChanged(changedText: String)
    fun onSaveClicked()
    fun onSaveChangesDialogSaveClicked()
    fun onSaveChangesDialogDiscardClicked()

    class Default(
        dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        var data: SectionData.Description?,
        private val manager: ProfileManager,
        private val resourceProvider: ResourceProvider,
        private val eventLogger: EventLogger,
        private val onBoardingCardManager: OnBoardingCardManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<ProfileDescriptionView>(dependencies, schedulers, coroutines), ProfileDescriptionPresenter {

        override val bottomNavItemId: Int = R.id.action_place_holder
        // Account id attached to the screen and save analytics metrics.
        private fun getSpId(): Long = spInfoManager.requireSpInfo().entityId

        // Edited text for each field, filled by updateViewWithData and replaced on every change
        // callback; validation, counters and hasUnsavedChanges all read these rather than the
        // view.
        private var currentDescription: String = ""
        private var currentTagline: String = ""

        // updateViewWithData returns Unit, so the elvis branch runs only when data is null; a held
        // section is shown without any profile call.
        override fun attachView(mvpView: ProfileDescriptionView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Profile Description")

            segmentAnalyticsLogger.log(
                    ProfileScreen(AnalyticsScreenLocation.PROFILE_DESCRIPTION).getScreenMetric(getSpId())
            )

            // Do we need to make a web service call for profile data?
            data?.let {
                // No need to make a web service call, we hold all of the data
                updateViewWithData(data!!)
            } ?: fetchDataFromWebService()
        }

        // Error and red counter share one rule: empty or longer than the resource limit. With a
        // limit of 10, an 11-character text is formatted with 11 and 10 and flagged red, and so is
        // an empty text.
        override fun onDescriptionChanged(changedText: String) {
            currentDescription = changedText
            view?.showDescriptionError(getDescriptionIsInvalid())
            view?.setDescriptionCounterText(
                generateCounterText(currentDescription.length, getDescriptionMax()),
                getDescriptionIsInvalid()
            )
        }

        // An empty tagline is allowed; only length over the limit is flagged.
        override fun onTaglineChanged(changedText: String) {
            currentTagline = changedText
            view?.showTaglineError(getTaglineIsTooLong())
            view?.setTaglineCounterText(generateCounterText(currentTagline.length, getTaglineMax()), getTaglineIsTooLong())
        }

        override fun onSaveClicked() {
            eventLogger.event("Profile Description: Save")
            segmentAnalyticsLogger.log(
                    ProfileAction(AnalyticsScreenLocation.PROFILE_DESCRIPTION, AnalyticsUserAction.SAVE).getActionMetric(getSpId())
            )
            validateAndSave()
        }

        // Returns false only when a baseline exists and either field differs from it, after
        // showing the confirmation; with no baseline it always returns true.
        override fun onNavigateBackClicked(): Boolean {
            return if (hasUnsavedChanges()) {
                view?.showUnsavedChangesConfirm()
                false
            } else
                true
        }

        // Runs the same checks as the save button, so a failing field shows its error and the
        // screen stays open.
        override fun onSaveChangesDialogSaveClicked() {
            eventLogger.event("Profile Description: Save Changes: Save")
            validateAndSave()
        }

        // Finishes without a save, leaving the edited text unsent.
        override fun onSaveChangesDialogDiscardClicked() {
            eventLogger.event("Profile Description: Save Changes: Discard")
            view?.finish()
        }

        // Both counters get false whatever the length, so loaded text over a limit is not shown
        // red until the user edits that field.
        private fun updateViewWithData(data: SectionData.Description) {
            currentDescription = data.businessDescription
            currentTagline = data.tagline

            view?.setEditTexts(currentDescription, currentTagline)
            view?.setDescriptionCounterText(generateCounterText(currentDescription.length, getDescriptionMax()), false)
            view?.setTaglineCounterText(generateCounterText(currentTagline.length, getTaglineMax()), false)
        }

        // The profile call runs in fromCallable on the io scheduler and results arrive on the ui
        // scheduler. A missing description section becomes an Error and, like any non-Ok result,
        // closes the screen; a thrown failure offers retry, which calls this method again and adds
        // a new disposable.
        private fun fetchDataFromWebService() {
            disposables.add(
                Single.fromCallable { manager.profile() }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showLoading() }
                .subscribe({
                    view?.hideLoading()
                    (it.sections[SectionName.Description] ?: ParcelableResult.Error(Throwable("Missing data for section description"))).let {
                        when (it) {
                            is ParcelableResult.Ok -> {
                                // Storing the section here makes it the baseline that
                                // hasUnsavedChanges compares against.
                                data = it.data as SectionData.Description
                                updateViewWithData(data!!)
                            }
                            else -> view?.finish()
                        }
                    }
                }, {
                    view?.hideLoading()
                    Timber.e(it)
                    view?.dialogRetry(R.string.profile_overview_error_message, { view?.finish() }, { fetchDataFromWebService() })
                }))
        }

        // Checks run in a fixed order and only the first failure is shown: empty description, then
        // description too long, then tagline too long.
        private fun validateAndSave() {
            if (getDescriptionIsEmpty())
                view?.showSaveValidationError(R.string.profile_description_businessdesc_empty_error)
            else if (getDescriptionIsTooLong())
                view?.showSaveValidationError(R.string.profile_description_businessdesc_too_long_error)
            else if (getTaglineIsTooLong())
                view?.showSaveValidationError(R.string.profile_description_tagline_too_long_error)
            else {
                // The updating indicator is hidden after both a successful result and a caught
                // failure; the update error dialog gets no-op handlers for both actions.
                launch {
                    view?.showUpdating()
                    try {
                        view?.let {
                            it.finishAndReturn(
                                runOnIo {
                                    // firstOrError with blockingGet waits for the first emission
                                    // and throws if the stream errors or completes empty, which
                                    // lands in the catch below. The onboarding manager is notified
                                    // only after a result has been received and cast.
                                    ProfileModel::class.java.cast(manager
                                        .updateSection(SectionData.Description(currentDescription, currentTagline)).asObservable().firstOrError()
                                        .blockingGet())
                                    .also {
                                        onBoardingCardManager.onBusinessDescriptionUpdated()
                                    }
                                })
                        }
                    } catch (e: Throwable) {
                        Timber.e(e)
                        view?.showUpdateError({}, { })
                    }
                    view?.hideUpdating()
                }
            }
        }

        // With no baseline, nothing counts as unsaved.
        private fun hasUnsavedChanges() = data?.let {
            currentDescription != it.businessDescription || currentTagline != it.tagline
        } ?: false

        // Fills the counter string resource with the current length and the limit, for example 42
        // and 100.
        private fun generateCounterText(currentLength: Int, maxLength: Int) =
            resourceProvider.getString(R.string.profile_description_counter, currentLength, maxLength)

        private fun getDescriptionMax() = resourceProvider.getInteger(R.integer.profile_maxlen_businessdesc)
        private fun getTaglineMax() = resourceProvider.getInteger(R.integer.profile_maxlen_tagline)
        private fun getDescriptionIsEmpty() = currentDescription.isEmpty()
        // String.length counts UTF-16 chars, so a character outside the Basic Multilingual Plane
        // counts as two toward the limit.
        private fun getDescriptionIsTooLong() = currentDescription.length > getDescriptionMax()
        private fun getDescriptionIsInvalid() = getDescriptionIsEmpty() || getDescriptionIsTooLong()
        private fun getTaglineIsTooLong() = currentTagline.length > getTaglineMax()
    }
}

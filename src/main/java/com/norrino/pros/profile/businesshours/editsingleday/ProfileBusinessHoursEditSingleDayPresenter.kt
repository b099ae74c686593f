/*
 * Edits one weekday's business hours. On attach, the presenter copies that day's stored closed
 * state and open and close minutes into working fields. Each view callback then changes those
 * fields and re-renders the formatted times and whether the time rows show. Saving writes the
 * working minutes into a deep copy, sends it through the manager, keeps the returned section and
 * finishes. On a back press, the presenter compares the working fields with the stored day to
 * decide whether to ask about unsaved changes.
 */
package com.norrino.pros.profile.businesshours.editsingleday

import kotlinx.coroutines.rx2.asObservable
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.models.isClosed
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.inBackground
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

interface ProfileBusinessHoursEditSingleDayPresenter : BottomNavPresenter<ProfileBusinessHoursEditSingleDayView> {

    fun onClosedCheckedChanged(checked: Boolean)

    fun onOpeningTimeClicked()
    fun onClosingTimeClicked()

    fun onOpeningTimeChanged(minute: Int)
    fun onClosingTimeChanged(minute: Int)

    fun onSaveClicked()
    fun handleBackPressed(): Boolean

    fun showUnsavedChangesDialog(onSaveChanges: () -> Unit, onDiscardChanges: () -> Unit)

    class Default(
        dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private var dayOfWeek: DayOfWeek,
        var businessHours: SectionData.BusinessHours,
        private val manager: ProfileManager,
        private val resourceProvider: ResourceProvider,
        private val eventLogger: EventLogger
    ) : BaseBottomNavPresenter<ProfileBusinessHoursEditSingleDayView>(dependencies, schedulers, coroutines), ProfileBusinessHoursEditSingleDayPresenter {

        // Resolved once, on first use, and throws if daysOfWeek lacks dayOfWeek. Later
        // reassignments of businessHours do not refresh it.
        private val hoursForDay: SectionData.BusinessHours.Hours by lazy {
            businessHours.daysOfWeek[dayOfWeek]!!
        }

        // These are working copies of the edit, and only saveChanges writes them back. A null
        // minute means no time is set, which is the case after the day is switched to closed.
        private var isClosed = false
        private var currentOpenMinute: Int? = null
        private var currentCloseMinute: Int? = null

        override val bottomNavItemId: Int = R.id.action_place_holder

        override fun attachView(mvpView: ProfileBusinessHoursEditSingleDayView) {
            super.attachView(mvpView)

            // The working state is reseeded from the stored day on every attach, so re-attaching
            // drops any in-progress edits.
            isClosed = hoursForDay.isClosed()
            currentOpenMinute = hoursForDay.openMinute
            currentCloseMinute = hoursForDay.closeMinute

            view?.also { view ->
                view.setTitle(resourceProvider.getString(R.string.profile_business_hours_edit_single_day_title, resourceProvider.getString(dayOfWeek.displayTextId)))

                view.setIsClosedSwitchChecked(isClosed)
            }

            updateTimeValuesInView()
            updateTimesVisibleInView()
        }

        override fun onClosedCheckedChanged(checked: Boolean) {
            isClosed = checked
            if (checked) {
                eventLogger.event("Profile Business Hour Single Day: Closed")
                currentOpenMinute = null
                currentCloseMinute = null
            } else {
                // Reopening keeps earlier times where they exist, and only missing ones fall back
                // to the defaults.
                if (currentOpenMinute == null) currentOpenMinute = DayOfWeek.DEFAULT_OPENING_TIME_MINUTES
                if (currentCloseMinute == null) currentCloseMinute = DayOfWeek.DEFAULT_CLOSING_TIME_MINUTES
            }

            updateTimeValuesInView()
            updateTimesVisibleInView()
        }

        override fun onOpeningTimeClicked() {
            view?.also {
                // The !! throws if the day is closed with a null minute, so the time rows must be
                // hidden while the day is closed.
                it.toggleOpeningTime(currentOpenMinute!!)
            }
            updateTimeValuesInView()
        }

        override fun onClosingTimeClicked() {
            view?.also {
                it.toggleClosingTime(currentCloseMinute!!)
            }
            updateTimeValuesInView()
        }

        override fun onOpeningTimeChanged(minute: Int) {
            // Opening is capped at one minute before closing. For example, with close at 540, a
            // pick of 600 becomes 539. A pick of 0 is kept as is, with no cap.
            currentOpenMinute = when (minute) {
                0 -> 0
                else -> currentCloseMinute?.let { min(minute, it - 1) } ?: minute
            }

            updateTimeValuesInView()
        }

        override fun onClosingTimeChanged(minute: Int) {
            // A pick of 0 means end of day and is stored as 1440. Other picks are raised to at
            // least one minute past opening. For example, with open at 540, a pick of 500 becomes
            // 541.
            currentCloseMinute = when (minute) {
                0 -> 24 * 60
                else -> currentOpenMinute?.let { max(minute, it + 1) } ?: minute
            }

            updateTimeValuesInView()
        }


        override fun onSaveClicked() {
            eventLogger.event("Profile Business Hour Single Day: Save")
            saveChanges()
        }

        override fun showUnsavedChangesDialog(onSaveChanges: () -> Unit, onDiscardChanges: () -> Unit) {
            view?.showUnsavedChangesConfirm(onSaveChanges, onDiscardChanges)
        }

        // Returns true when the dialog has taken the back press, and false to let the caller
        // handle back normally.
        override fun handleBackPressed(): Boolean {
            eventLogger.event("Profile Business Hour Single Day: Back")
            return if (hasUnsavedChanges()) {
                view?.showUnsavedChangesConfirm(
                    onSaveChanges = {
                        eventLogger.event("Profile Business Hour Single Day Save Changes: Save")
                        saveChanges()
                    },
                    onDiscardChanges = {
                        eventLogger.event("Profile Business Hour Single Day Save Changes: Discard")
                        view?.finish()
                    }
                )
                true
            } else {
                false
            }
        }

        private fun saveChanges() {
            // The copy leaves the stored businessHours unchanged until the server replies, so
            // after a failed save hasUnsavedChanges still compares against the saved values. Only
            // the two minutes are written here.
            val businessHours = businessHours.deepCopy().apply {
                daysOfWeek.getValue(dayOfWeek).openMinute = currentOpenMinute
                daysOfWeek.getValue(dayOfWeek).closeMinute = currentCloseMinute
            }

            // Only the first emission of the flow is used. The before and after callbacks bracket
            // the progress indicator around both success and failure. Retry rebuilds the request
            // from the current working minutes.
            manager.updateSection(businessHours).asObservable().firstOrError()
                .inBackground(
                    schedulerProvider = schedulerProvider,
                    disposables = disposables,
                    before = {
                        view?.showUpdating()
                    },
                    success = { response ->
                        this@Default.businessHours = response.requireSectionData<SectionData.BusinessHours>(SectionName.BusinessHours)
                        view?.finishAndReturn(response)
                    },
                    failure = {
                        Timber.e(it)
                        view?.showUpdateError(
                            onCancel = { },
                            onRetry = { saveChanges() }
                        )
                    },
                    after = {
                        view?.hideUpdating()
                    })
        }

        private fun hasUnsavedChanges(): Boolean {
            val hours = businessHours.daysOfWeek[dayOfWeek]

            // The first test is true when the closed flag matches isOpen, meaning the flag
            // disagrees with the stored state. For example, a working closed of true against a
            // stored isOpen of true counts as a change. Any difference in the minutes also counts.
            return (isClosed == hours?.isOpen) ||
                    (currentOpenMinute != hours?.openMinute || currentCloseMinute != hours?.closeMinute)
        }

        // While the day is closed, both minutes are null when they are passed to formatMinute.
        private fun updateTimeValuesInView() {
            view?.also { view ->
                view.setTimes(
                    SectionData.BusinessHours.Hours.formatMinute(currentOpenMinute, resourceProvider),
                    SectionData.BusinessHours.Hours.formatMinute(currentCloseMinute, resourceProvider)
                )
            }
        }

        private fun updateTimesVisibleInView() {
            if (isClosed) {
                view?.setTimesGone()
            } else {
                view?.setTimesVisible()
            }
        }
    }
}

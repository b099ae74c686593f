/*
 * Runs a multi-page wizard for editing a profile's business hours. It keeps one mutable copy of
 * the hours, and each page's handler edits that day's Hours in place. It then saves the whole
 * section through manager.updateSection and holds on to the returned profile so the final page can
 * hand it back to the view. The view calls the handlers in wizard order. The presenter answers by
 * logging events and page views and telling the view which page to show.
 */
package com.norrino.pros.profile.businesshours.edithours

import kotlinx.coroutines.rx2.asObservable
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.minuteRangeAsString
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.inBackground

/**
 * Contract the wizard pages call into: button handlers, text getters for headers and buttons, and
 * per-day hours lookups.
 */
interface ProfileBusinessHoursEditHoursPresenter : MvpPresenter<ProfileBusinessHoursEditHoursView> {
    fun onChooseDaysOpenBackButtonPressed()
    fun onListOfDaysToEditBackPressed()
    fun onInitialPageAvailable247NoButtonClicked()

    fun onBackPressed()
    fun on247ConfirmedCloseClicked()
    fun onInitialPageAvailable247YesButtonClicked()
    fun onYoureAllSetCloseClicked()
    fun onDaysOpenNextButtonClicked()
    fun onSameHoursEachDayYesButtonClicked()
    fun onSameHoursEachDayNoButtonClicked()
    fun onListOfDaysDoneClicked()
    fun onAllDaysHoursSaveClicked(openingMinute: Int, closingMinute: Int)
    fun onDaysOpenDayOfWeekDisabled(dayOfWeek: DayOfWeek)
    fun onDaysOpenDayOfWeekEnabled(dayOfWeek: DayOfWeek)
    fun onListOfDaysDayClicked(dayOfWeek: DayOfWeek, hoursForDay: SectionData.BusinessHours.Hours)
    fun getHoursRangeText(dayOfWeek: DayOfWeek): String
    fun onSingleDaySaveClicked(dayOfWeek: DayOfWeek, openingMinute: Int?, closingMinute: Int?)
    fun getSingleDayHeaderText(dayOfWeek: DayOfWeek): CharSequence
    fun getAllDaysHeaderText(): String
    fun onSameHoursEachDayBackClicked()
    fun onAllDaysHoursBackClicked()
    fun getHoursForDay(dayOfWeek: DayOfWeek): SectionData.BusinessHours.Hours
    fun getResourceProvider(): ResourceProvider
    fun showUnsavedChangesDialog(onSaveChanges: () -> Unit, onDiscardChanges: () -> Unit)
    fun getSingleDayDoneButtonText(): String
    fun getAllDaysDoneButtonText(): String

    /**
     * Holds all wizard state in businessHours and updatedProfile; both are read and written only
     * from the handlers below and the save callbacks.
     */
    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        hours: SectionData.BusinessHours,
        private val manager: ProfileManager,
        private val resourceProvider: ResourceProvider,
        private val eventLogger: EventLogger
    ) : BasePresenter<ProfileBusinessHoursEditHoursView>(
        schedulers,
        coroutines
    ), ProfileBusinessHoursEditHoursPresenter {
        /**
         * Has an entry for every DayOfWeek once init runs, so getValue lookups in the handlers
         * cannot miss. The Hours objects are the same instances as in the constructor's hours,
         * because toMutableMap copies only the map and not its values, so in-place edits are
         * visible to the caller's object too.
         */
        val businessHours: SectionData.BusinessHours
        /**
         * Null until a save succeeds; both close handlers dereference it with !!, so they must run
         * only after a successful save.
         */
        private var updatedProfile: ProfileModel? = null

        init {
            // Every day missing from the map, or mapped to null, is treated as closed
            val modifiedDaysOfWeeksMap = hours.daysOfWeek.toMutableMap().apply {
                // A day with no Hours entry gets an empty Hours, which the comment above treats as
                // closed.
                DayOfWeek.values().forEach {
                    if (this[it] == null) {
                        this[it] = SectionData.BusinessHours.Hours.createEmpty()
                    }
                }
            }
            businessHours = hours.copy(daysOfWeek = modifiedDaysOfWeeksMap)
        }

        override fun onInitialPageAvailable247YesButtonClicked() {
            eventLogger.event("Profile Business Hours 24/7 Wizard: Yes")
            eventLogger.onPageView("Profile Business Hours Wizard 24/7 Confirmed")
            // Marks every day as 24 hours and leaves the open and close minutes as they are, then
            // saves immediately and skips the day-picking pages.
            DayOfWeek.values().forEach { day ->
                businessHours.daysOfWeek.getValue(day).let { daysHours ->
                    daysHours.isTwentyFourHours = true
                }
            }

            updateProfileFor247()
        }

        override fun onInitialPageAvailable247NoButtonClicked() {
            eventLogger.event("Profile Business Hours 24/7 Wizard: No")

            eventLogger.onPageView("Profile Business Hours Wizard Which Days")
            // Resets only if some day is currently marked 24 hours. All seven days then get the
            // default times, so leaving 24/7 starts from a uniform schedule. Otherwise any
            // existing per-day hours are kept.
            if (DayOfWeek.values().any { businessHours.daysOfWeek.getValue(it).isTwentyFourHours }) {
                DayOfWeek.values().forEach { day ->
                     businessHours.daysOfWeek.getValue(day).apply {
                         isTwentyFourHours = false
                         openMinute = DayOfWeek.DEFAULT_OPENING_TIME_MINUTES
                         closeMinute = DayOfWeek.DEFAULT_CLOSING_TIME_MINUTES
                    }
                }
            }

            view?.navigateToChooseDaysOpenPage()
        }

        override fun on247ConfirmedCloseClicked() {
            eventLogger.event("Profile Business Hours Wizard 24/7 Confirmed: Close")

            // Returns the profile saved by updateProfileFor247.
            view?.finishAndReturn(updatedProfile!!)
        }

        override fun onYoureAllSetCloseClicked() {
            // Returns the profile saved by updateProfileAndAdvance.
            view?.finishAndReturn(updatedProfile!!)
        }

        override fun onDaysOpenNextButtonClicked() {
            eventLogger.event("Profile Business Hours Wizard Which Days: Next")

            eventLogger.onPageView("Profile Business Hours Wizard Same vs. Variable Hours")
            view?.navigateToChooseSameHoursEachDayPage()
        }

        override fun onSameHoursEachDayYesButtonClicked() {
            eventLogger.event("Profile Business Hours Wizard Same vs. Variable Hours: My hours are the same")

            eventLogger.onPageView("Profile Business Hours Wizard Same Hours")
            view?.navigateToSameHoursEachDayPage(businessHours)
        }

        override fun onSameHoursEachDayNoButtonClicked() {
            eventLogger.event("Profile Business Hours Wizard Same vs. Variable Hours: My hours vary")
            eventLogger.onPageView("Profile Business Hours Wizard Variable Hours")
            view?.navigateToDifferentHoursEachDayPage()
        }


        /**
         * Only logs the event; this handler does no navigation.
         */
        override fun onSameHoursEachDayBackClicked() {
            eventLogger.event("Profile Business Hours Wizard Same vs. Variable Hours: Back")
        }

        override fun onListOfDaysDoneClicked() {
            eventLogger.event("Profile Business Hours Wizard Variable Hours: Save")

            eventLogger.onPageView("Profile Business Hours Wizard Hours Confirmed")
           // Saves the per-day hours already set through onSingleDaySaveClicked and advances past
           // the list page on success.
           updateProfileAndAdvance()
        }

        override fun onBackPressed() {
            view?.navigateBack()
        }

        /**
         * Turning a day on replaces any earlier hours for that day with the defaults.
         */
        override fun onDaysOpenDayOfWeekEnabled(dayOfWeek: DayOfWeek) {
            eventLogger.event(dayOfWeek.event)
            businessHours.daysOfWeek.getValue(dayOfWeek).apply {
                openMinute = DayOfWeek.DEFAULT_OPENING_TIME_MINUTES
                closeMinute = DayOfWeek.DEFAULT_CLOSING_TIME_MINUTES
            }
        }

        /**
         * Null open and close minutes mark the day as closed; the day's Hours object itself stays
         * in the map.
         */
        override fun onDaysOpenDayOfWeekDisabled(dayOfWeek: DayOfWeek) {
            businessHours.daysOfWeek.getValue(dayOfWeek).apply {
                openMinute = null
                closeMinute = null
            }
        }

        override fun onListOfDaysDayClicked(dayOfWeek: DayOfWeek, hoursForDay: SectionData.BusinessHours.Hours) {
            eventLogger.onPageView("Profile Business Hour Single Day")
            view?.navigateToEditSingleDayPage(dayOfWeek, hoursForDay, eventLogger)
        }

        /**
         * Uses the nullable lookup, so minuteRangeAsString gets a nullable receiver; after init
         * every day is present.
         */
        override fun getHoursRangeText(dayOfWeek: DayOfWeek): String =
            businessHours.daysOfWeek[dayOfWeek].minuteRangeAsString(resourceProvider)

        /**
         * Inserts the localized day name into the header format string.
         */
        override fun getSingleDayHeaderText(dayOfWeek: DayOfWeek): String                 =
                resourceProvider.getString(
                    R.string.profile_business_hours_edit_day_of_week_header,
                    resourceProvider.getString(dayOfWeek.displayTextId)
                )


        override fun getAllDaysHeaderText(): String =
                resourceProvider.getString(R.string.profile_business_hours_edit_all_days_header)

        override fun onSingleDaySaveClicked(dayOfWeek: DayOfWeek, openingMinute: Int?, closingMinute: Int?) {
            businessHours.daysOfWeek.getValue(dayOfWeek).apply {
                this.openMinute = openingMinute
                // A closing minute of 0 (midnight) is stored as 1440, the end of the same day. For
                // example, open 540 (9:00) with close 0 becomes 540 to 1440, so closing stays
                // after opening. The opening minute is stored as given, null included.
                this.closeMinute = if (closingMinute == 0) 1440 else closingMinute
            }
            // Only updates the in-memory hours; nothing is saved until onListOfDaysDoneClicked.
            view?.navigateBackToDifferentHoursEachDayPage()
        }

        override fun onAllDaysHoursSaveClicked(openingMinute: Int, closingMinute: Int) {
            eventLogger.event("Profile Business Hours Wizard Same Hours: Save")

            eventLogger.onPageView("Profile Business Hours Wizard Hours Confirmed")
            DayOfWeek.values().forEach { day ->
                businessHours.daysOfWeek.getValue(day).apply {
                    // Only days whose isOpen is true get the shared times, so days turned off on
                    // the day-picking page stay closed. Midnight closing maps to 1440 as in
                    // onSingleDaySaveClicked.
                    if (isOpen) {
                        this.openMinute = openingMinute
                        this.closeMinute = if (closingMinute == 0) 1440 else closingMinute
                    }
                }
            }

           updateProfileAndAdvance()
        }

        override fun onAllDaysHoursBackClicked() {
            eventLogger.event("Profile Business Hours Wizard Same Hours: Back")
        }

        private fun updateProfileAndAdvance() {
            // Takes the first value emitted by the update flow as a single result and subscribes
            // through inBackground with the presenter's disposables. The spinner is shown before
            // and hidden after. On success the saved profile is kept for onYoureAllSetCloseClicked
            // and the view moves one page forward. On failure the error's retry action calls this
            // method again, resending the current businessHours.
            manager.updateSection(businessHours).asObservable().firstOrError().inBackground(schedulerProvider,
                    disposables,
                    before = {
                        view?.showUpdating()
                    },
                    success = { profile ->
                        this.updatedProfile = profile
                        view?.advanceOnePage()
                    }, failure = { error ->
                        view?.showError(
                            {},
                            { updateProfileAndAdvance() }
                        )
                    }, after = {
                        view?.hideUpdating()
                    })
        }

        private fun updateProfileFor247() {
            // Same save sequence as updateProfileAndAdvance, but success opens the 24/7
            // confirmation page and retry repeats this method.
            manager.updateSection(businessHours).asObservable().firstOrError().inBackground(schedulerProvider,
                    disposables,
                    before = {
                        view?.showUpdating()
                    },
                    success = { profile ->
                        this.updatedProfile = profile
                        view?.navigateToAvailable247ConfirmationPage()
                    }, failure = { error ->
                        view?.showError(
                            {},
                            { updateProfileFor247() }
                        )
                    }, after = {
                        view?.hideUpdating()
                    })
        }

        /**
         * Returns the live Hours object, so the caller's changes to it edit the wizard state
         * directly.
         */
        override fun getHoursForDay(dayOfWeek: DayOfWeek): SectionData.BusinessHours.Hours = businessHours.daysOfWeek.getValue(dayOfWeek)

        override fun getResourceProvider(): ResourceProvider = resourceProvider

        override fun showUnsavedChangesDialog(onSaveChanges: () -> Unit, onDiscardChanges: () -> Unit) {
            // Passes both callbacks through to the view unchanged; the presenter does not act on
            // either choice itself.
            view?.showUnsavedChangesConfirm(onSaveChanges, onDiscardChanges)
        }

        /**
         * The single-day page only edits memory, so its button reads "done". The all-days page
         * saves, so its button reads "save".
         */
        override fun getSingleDayDoneButtonText(): String = resourceProvider.getString(R.string.done)

        override fun getAllDaysDoneButtonText(): String = resourceProvider.getString(R.string.save)

        /**
         * Only logs the event; this handler does no navigation.
         */
        override fun onChooseDaysOpenBackButtonPressed() {
            eventLogger.event("Profile Business Hours Wizard Which Days: Back")
        }

        /**
         * Only logs the event; this handler does no navigation.
         */
        override fun onListOfDaysToEditBackPressed() {
            eventLogger.event("Profile Business Hours Wizard Variable Hours: Back")
        }
    }
}

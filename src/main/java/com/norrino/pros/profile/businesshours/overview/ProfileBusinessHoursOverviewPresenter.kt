/*
 * Runs the business hours overview screen. It keeps the current business hours section and an
 * optional business details section, draws them into the view, and sends switch changes to the
 * profile manager. Each successful update replaces the local sections through updateData and
 * stores the returned profile, which onBackPressed hands back to the caller. attachView logs page
 * and screen events, then renders the stored state. The edit and add actions open other activities
 * with the current hours, and every view call is null-safe, so it does nothing while no view is
 * attached.
 */
package com.norrino.pros.profile.businesshours.overview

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
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionData.BusinessDetails
import com.norrino.pros.profile.models.SectionData.BusinessHours
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.models.minuteRangeAsString
import com.norrino.pros.profile.webservice.QuickFact
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.inBackground

import timber.log.Timber

interface ProfileBusinessHoursOverviewPresenter :
    BottomNavPresenter<ProfileBusinessHoursOverviewView> {
    fun onEditDayOfWeekClicked(dayOfWeek: DayOfWeek)
    fun onDisplayHoursOnProfileSwitchCheckChanged(checked: Boolean)
    fun onAvailable247SwitchCheckChanged(checked: Boolean)
    fun logEditHours()
    fun onBackPressed()
    fun onEditHoursClicked()
    fun onAddHoursClicked()
    fun onProfileUpdated(updated: ProfileModel)

    class Default(
        dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        businessHours: BusinessHours,
        businessDetails: BusinessDetails?,
        private val manager: ProfileManager,
        private val resourceProvider: ResourceProvider,
        private val eventLogger: EventLogger,
        private val infoManager: SpInfoManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<ProfileBusinessHoursOverviewView>(
        dependencies,
        schedulers,
        coroutines
    ), ProfileBusinessHoursOverviewPresenter {

        // Start from the constructor arguments and are replaced only by updateData, so they always
        // reflect the last profile the manager or caller confirmed.
        private var businessHours: BusinessHours = businessHours
        private var businessDetails: BusinessDetails? = businessDetails
        // Stays null until a manager update succeeds or onProfileUpdated runs; onBackPressed uses
        // null to decide to finish without returning a result.
        private var updatedProfile: ProfileModel? = null

        // Read again on every access instead of being cached at construction.
        private val spId
            get() = infoManager.requireSpInfo().entityId

        override val bottomNavItemId: Int = R.id.action_place_holder

        override fun attachView(mvpView: ProfileBusinessHoursOverviewView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Profile Business Hours")
            segmentAnalyticsLogger.log(
                ProfileScreen(AnalyticsScreenLocation.PROFILE_BUSINESS_HOURS).getScreenMetric(
                    spId,
                )
            )
            // Renders from the stored fields, so a view reattached after updates shows the latest
            // confirmed data.
            updateView()
        }

        // Takes a profile produced elsewhere, and it also becomes the result returned on back.
        override fun onProfileUpdated(updated: ProfileModel) {
            updateData(updated)
            updateView()
        }

        override fun onBackPressed() {
            // Returns the latest updated profile when one exists, otherwise finishes with no
            // result.
            updatedProfile?.let { view?.finishAndReturn(it) } ?: view?.finish()
        }

        override fun onEditDayOfWeekClicked(dayOfWeek: DayOfWeek) {
            eventLogger.event("Profile Business Hours: Edit")
            eventLogger.onPageView("Profile Business Hour Single Day")
            view?.launchEditSingleDayActivity(dayOfWeek, businessHours)
        }

        override fun onDisplayHoursOnProfileSwitchCheckChanged(checked: Boolean) {
            eventLogger.event(
                if (checked) {
                    "Profile Business Hours: Display Hours on Profile Toggle On"
                } else {
                    "Profile Business Hours: Display Hours on Profile Toggle Off"
                }
            )
            // With no business details section this toggle does nothing: no request is sent and
            // the switch is not reverted.
            businessDetails?.apply {
                // toMutableMap copies the details, so only the copy gets the new
                // DisplayOnProfilePage value. On success only updateData runs, because the switch
                // already shows the chosen state.
                manager.updateSection(
                    SectionData.BusinessDetails(
                        this.details.toMutableMap().apply { put(QuickFact.DisplayOnProfilePage, checked) }
                    )
                ).asObservable().firstOrError().inBackground(schedulerProvider, disposables, { view?.showUpdating() },
                    { updatedModel ->
                        updateData(updatedModel)
                    }, { throwable ->
                        Timber.e(throwable)
                        // Cancel flips the switch back to the old value. Retry calls the whole
                        // handler again, which logs the toggle event a second time.
                        view?.showError(
                            onCancel = {
                                view?.setDisplayHoursOnProfileChecked(!checked) // Revert changes
                            },
                            onRetry = { onDisplayHoursOnProfileSwitchCheckChanged(checked) }
                        )
                    }, { view?.hideUpdating() }
                )

            }
        }

        override fun onAvailable247SwitchCheckChanged(checked: Boolean) {
            eventLogger.event(
                if (checked) {
                    "Profile Business Hours: Available 24/7 Toggle On"
                } else {
                    "Profile Business Hours: Available 24/7 Toggle Off"
                }
            )

            // Edits a deep copy so businessHours stays the last saved state until the server
            // confirms. Turning the switch off also resets every day to the default opening and
            // closing minutes.
            val tempBusinessHours = businessHours.deepCopy().apply {
                for (dayOfWeek in DayOfWeek.values()) {
                    // getValue throws if a day is missing from the map, so this loop needs an
                    // entry for every DayOfWeek value.
                    daysOfWeek.getValue(dayOfWeek).isTwentyFourHours = checked
                    if (!checked) {
                        daysOfWeek.getValue(dayOfWeek).openMinute = DayOfWeek.DEFAULT_OPENING_TIME_MINUTES
                        daysOfWeek.getValue(dayOfWeek).closeMinute = DayOfWeek.DEFAULT_CLOSING_TIME_MINUTES
                    }
                }
            }
            updateProfileForAvailable247(tempBusinessHours)
        }

        override fun logEditHours() {
            segmentAnalyticsLogger.log(
                ProfileAction(
                    AnalyticsScreenLocation.PROFILE_BUSINESS_HOURS,
                    AnalyticsUserAction.PROFILE_EDIT_HOURS_CLICKED
                ).getActionMetric(
                    spId
                )
            )
        }

        // A retry resends the same prepared copy instead of rebuilding it from businessHours.
        private fun updateProfileForAvailable247(tempBusinessHours: BusinessHours) {
            manager.updateSection(
                tempBusinessHours
            ).asObservable().firstOrError().inBackground(schedulerProvider, disposables,
                { view?.showUpdating() },
                { updatedModel ->
                    updateData(updatedModel)
                    // The view is redrawn here, unlike after the display toggle, because this
                    // switch changes which day rows are shown and their hours text.
                    updateView()
                },
                { throwable ->
                    Timber.e(throwable)
                    // businessHours was never changed, so redrawing puts the switch and the day
                    // rows back to the last saved state before the error appears.
                    updateView()
                    view?.showError(
                        onCancel = { },
                        onRetry = { updateProfileForAvailable247(tempBusinessHours) }
                    )
                }, {
                    view?.hideUpdating()
                }
            )
        }

        override fun onEditHoursClicked() {
            eventLogger.event("Profile Business Hours: Edit Hours")
            eventLogger.onPageView("Profile Business Hours 24/7 Wizard")
            // Opens the same activity as onAddHoursClicked with the current hours; the two differ
            // only in the events they log.
            view?.launchBusinessHoursActivity(businessHours)
        }

        override fun onAddHoursClicked() {
            eventLogger.event("Profile Business Hours: Add Hours")
            view?.launchBusinessHoursActivity(businessHours)
        }

        private fun updateData(updatedModel: ProfileModel) {
            updatedProfile = updatedModel
            // Any lookup failure or wrong type here throws out of updateData, after updatedProfile
            // has already been replaced.
            businessHours = updatedModel.requireSectionData(
                SectionName.BusinessHours
            ) as BusinessHours
            // Any failure while reading the details section gives null, which hides the display
            // hours switch in updateView.
            businessDetails = runCatching {
                updatedModel.requireSectionData(
                    SectionName.BusinessDetails
                ) as BusinessDetails
            }.getOrNull()
        }

        private fun updateView() {
            // The display switch is shown only when a business details section exists.
            view?.setDisplayHoursOnProfileVisible(businessDetails != null)
            // Checked only when the stored value equals true, so a missing or non-Boolean value
            // shows the switch off.
            view?.setDisplayHoursOnProfileChecked(businessDetails?.details?.get(QuickFact.DisplayOnProfilePage) == true)
            view?.setAvailable247Checked(businessHours.isOpenTwentyFourSeven)
            updateViewForAvailable247()
            // The overlay is only ever hidden here. An empty map leaves it as it is.
            if (businessHours.daysOfWeek.isNotEmpty()) {
                view?.hideEmptyOverlay()
            }
            for (dayOfWeek in DayOfWeek.values()) {
                // A day missing from the map gives null, and minuteRangeAsString is called on that
                // null.
                view?.setDayOfWeekHours(
                    dayOfWeek, businessHours.daysOfWeek[dayOfWeek].minuteRangeAsString(
                        resourceProvider
                    )
                )
            }
        }

        private fun updateViewForAvailable247() {
            // The 24/7 flag of the stored hours hides all day rows, so the per-day hours stay
            // filled in but unseen.
            if (businessHours.isOpenTwentyFourSeven) {
                view?.setDaysGone()
            } else {
                view?.setDaysVisible()
            }
        }

    }
}

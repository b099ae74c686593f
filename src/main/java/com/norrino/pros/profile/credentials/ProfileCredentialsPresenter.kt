/*
 * Holds the credentials section the screen was opened with, plus the latest profile model the view
 * reports back, and turns view events into logging and navigation calls on the attached view.
 * Attaching pushes the data to the view and logs a page view to both the event logger and the
 * segment logger. The add actions log to both loggers, while opening a single entry logs only to
 * the event logger. The stored profile stays null until updateProfile is called, and onBackPressed
 * hands over whatever is held. Every view call uses safe access, so it does nothing while no view
 * is attached.
 */
package com.norrino.pros.profile.credentials

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.utilities.CoroutineProvider

interface ProfileCredentialsPresenter: BottomNavPresenter<ProfileCredentialsView> {
    fun onBackPressed()
    fun addLicense()
    fun addInsurance()
    fun viewLicense(license: SectionData.Credentials.License)
    fun viewInsurance(insurance: SectionData.Credentials.Insurance)
    fun updateProfile(model: ProfileModel)

    class Default(
        dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val data: SectionData.Credentials,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    )
        : BaseBottomNavPresenter<ProfileCredentialsView>(dependencies, schedulers, coroutines),
        ProfileCredentialsPresenter {

        override val bottomNavItemId: Int = R.id.action_place_holder
        // While this is null, finishAndReturn makes the screen finish with RESULT_CANCELED.
        private var updatedProfile: ProfileModel? = null
        // This is read anew from spInfoManager every time an analytics metric is built.
        private val spId: Long
            get() = spInfoManager.requireSpInfo().entityId.toLong()

        override fun attachView(mvpView: ProfileCredentialsView) {
            super.attachView(mvpView)
            // This always pushes the data given at construction, not any model later passed to
            // updateProfile.
            view?.setCredentials(data)
            managerFactory.eventLogger.onPageView("Profile Credentials")
            segmentAnalyticsLogger.log(Screen(AnalyticsScreenLocation.CREDENTIALS).getScreenMetric(spId))
        }

        override fun onBackPressed() {
            view?.finishAndReturn(updatedProfile)
        }

        override fun addLicense() {
            managerFactory.eventLogger.event("Profile Credentials: Add License")
            segmentAnalyticsLogger.log(
                    Action(AnalyticsScreenLocation.CREDENTIALS, AnalyticsUserAction.ADD_LICENSE_CLICKED).getActionMetric(spId)
            )
            view?.navigateToAddLicense()
        }

        override fun addInsurance() {
            managerFactory.eventLogger.event("Profile Credentials: Add Insurance")
            segmentAnalyticsLogger.log(
                    Action(AnalyticsScreenLocation.CREDENTIALS, AnalyticsUserAction.ADD_INSURANCE_CLICKED).getActionMetric(spId)
            )
            view?.navigateToAddInsurance()
        }

        // Unlike the add actions, this sends no segment analytics event.
        override fun viewLicense(license: SectionData.Credentials.License) {
            managerFactory.eventLogger.event("Profile Credentials: View Individual License")
            view?.navigateToViewLicense(license)
        }

        override fun viewInsurance(insurance: SectionData.Credentials.Insurance) {
            managerFactory.eventLogger.event("Profile Credentials: View Individual Insurance")
            view?.navigateToViewInsurance(insurance)
        }

        override fun updateProfile(model: ProfileModel) {
            updatedProfile = model
        }
    }
}

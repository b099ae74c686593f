/*
 * Holds the list of area-of-expertise strings for one profile section, shows it when the view
 * attaches, and passes the whole list along when the user adds or edits an area. When another
 * screen reports an updated profile, the list is replaced from that profile's AreasOfExpertise
 * section and shown again. Back navigation returns the latest updated profile if one arrived;
 * otherwise the screen just finishes. Page views and the add action are logged to both the event
 * logger and Segment.
 */
package com.norrino.pros.profile.areasofexpertise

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
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import timber.log.Timber

interface ProfileAreasOfExpertisePresenter : BottomNavPresenter<ProfileAreasOfExpertiseView> {

    fun onEditAreaOfExpertiseClicked(area: String)
    fun onAddAreaOfExpertiseClicked()

    fun onBackPressed()

    fun onProfileUpdated(updatedModel: ProfileModel)

    class Default(
        dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        data: SectionData.AreasOfExpertise,
        private val infoManager: SpInfoManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<ProfileAreasOfExpertiseView>(dependencies, schedulers, coroutines),
        ProfileAreasOfExpertisePresenter {

        // Starts from the section data handed in and is replaced only by onProfileUpdated, so
        // navigation calls always pass the most recently received list.
        private var areas = data.areas
        // Stays null until onProfileUpdated runs; whether it is null decides what onBackPressed
        // sends back.
        private var updatedProfile: ProfileModel? = null
        override val bottomNavItemId: Int = R.id.action_place_holder

        // Read from infoManager again each time an analytics metric is built, not cached.
        private val spId get() = infoManager.requireSpInfo().entityId

        override fun attachView(mvpView: ProfileAreasOfExpertiseView) {
            super.attachView(mvpView)
            // Runs after super.attachView so that view is set; the initial list comes from the
            // constructor data.
            view?.setAreas(areas)

            // logging
            managerFactory.eventLogger.onPageView("Profile Areas of Expertise")
            segmentAnalyticsLogger.log(
                ProfileScreen(AnalyticsScreenLocation.PROFILE_AREAS)
                    .getScreenMetric(spId = spId)
            )
        }

        override fun onEditAreaOfExpertiseClicked(area: String) {
            managerFactory.eventLogger.event("Profile Areas of Expertise: Edit an area of expertise")

            // The full current list is passed with the chosen area so the edit screen sees the
            // other areas as well.
            view?.navigateToEditAreaOfExpertise(area, areas)
        }

        override fun onAddAreaOfExpertiseClicked() {
            managerFactory.eventLogger.event("Profile Areas of Expertise: Add an area of expertise")
            segmentAnalyticsLogger.log(
                ProfileAction(
                    AnalyticsScreenLocation.PROFILE_AREAS_OF_EXPERTISE,
                    AnalyticsUserAction.PROFILE_ADD_AREA_OF_EXPERTISE
                ).getActionMetric(spId = spId)

            )
            view?.navigateToAddAreaOfExpertise(areas)
        }

        override fun onBackPressed() {
            // A non-null profile is returned to the caller; with no update received, the screen
            // finishes without a result.
            updatedProfile?.let {
                view?.finishAndReturn(updatedProfile = it)
            } ?: view?.finish()
        }

        override fun onProfileUpdated(updatedModel: ProfileModel) {
            // Stored before parsing, so back navigation still returns this profile even if
            // extracting the areas below fails.
            updatedProfile = updatedModel

            // If requireSectionData or the cast fails, areas keeps its previous value, the error
            // is logged and the view shows an error.
            runCatching {
                areas = (updatedModel.requireSectionData(SectionName.AreasOfExpertise) as SectionData.AreasOfExpertise).areas
                view?.setAreas(areas)
            }.onFailure { t ->
                Timber.e(t)
                view?.showError()
            }
        }
    }
}

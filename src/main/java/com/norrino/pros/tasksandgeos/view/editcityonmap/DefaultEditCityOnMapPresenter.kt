/*
 * Drives the edit-on-map screen: it logs page views and button events, shows coach marks until the
 * user has dismissed them once, and sends zip code additions and removals for a geo to the
 * tasks-and-geos manager. updateSelectedZipCodes runs as a launched coroutine and waits for the
 * update result. It then tells the view the update succeeded, or puts back the map selection of
 * zips the response lists as failed and shows its message, or shows a network or generic error.
 * Whether the coach marks were seen is kept in a user attribute read and written through
 * spInfoManager.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap

import android.view.ViewGroup

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import com.norrino.pros.utilities.CoachMarkManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.launch

class DefaultEditCityOnMapPresenter(
        managerFactory: ManagerFactory,
        schedulerProvider: SchedulerProvider,
        coroutineProvider: CoroutineProvider,
        private val phoneProvider: PhoneProvider,
        private val resourceProvider: ResourceProvider,
        private val versionComparator: VersionComparator,
        private val appPropertyManager: AppPropertyManager)
    : EditCityOnMapPresenter, BaseBottomNavPresenter<EditCityOnMapView>(managerFactory, schedulerProvider, coroutineProvider) {

    /**
     * Read from managerFactory on each access rather than held in a field.
     */
    val tasksAndGeosManager get() = managerFactory.tasksAndGeosManager
    override val bottomNavItemId = R.id.action_place_holder

    // UserAttribute
    private var editServiceLocationsIntroViewed: Boolean
        get() = spInfoManager.userAttribute(UserAttribute.APM_EDIT_SERVICE_LOCATIONS_ON_MAP)
        set(value) {
            // Setting false does nothing, so once the attribute is saved this presenter never
            // clears it.
            if (value) {
                disposables.add(spInfoManager.saveSyncUserAttribute(UserAttribute.APM_EDIT_SERVICE_LOCATIONS_ON_MAP))
            }
        }

    override fun attachView(mvpView: EditCityOnMapView) {
        super.attachView(mvpView)
        managerFactory.eventLogger.onPageView("Edit on Map")
    }

    override fun onViewResume() {
        // Coach marks show on each resume until they are dismissed once; the dismiss callback sets
        // the flag, which saves the attribute.
        if (!editServiceLocationsIntroViewed) {
            view?.showCoachMarks {
                editServiceLocationsIntroViewed = true
            }
        }
        managerFactory.eventLogger.onPageView("Service Locations Map Coach Mark")
    }

    override fun updateSelectedZipCodes(
        geoId: Int,
        zipCodesToAdd: List<String>,
        zipCodesToRemove: List<String>
    ) = launch {
        try {
            // blockingGet waits on the RxJava result and, for a checked exception such as
            // IOException, throws it wrapped in a RuntimeException, which the last catch unwraps.
            val serviceLocationsPutResponse = io {
                tasksAndGeosManager.updateZipCodes(geoId, zipCodesToAdd, zipCodesToRemove).blockingGet()
            }
            // A null or empty message counts as success; any message means at least part of the
            // update was refused.
            if (serviceLocationsPutResponse.message.isNullOrEmpty()) {
                // The rating trigger is set only when zips were added, not for removals alone.
                if (zipCodesToAdd.size > 0) {
                    managerFactory.pendingAppRatingTrigger = RateThisAppTriggers.SERVICE_LOCATION
                }
                view?.zipCodeUpdateSucceeded()
            } else {
                // The view already shows the user's choice, so each failed zip is flipped back:
                // e.g. adding 10001 and 10002 with failedZips [10002] deselects only 10002.
                serviceLocationsPutResponse.failedZipDTOS?.let {
                    it.failedZips?.let{ failedZips ->
                        // revert the selection of the zips that could not be updated
                        for (zip in zipCodesToAdd) {
                            if(failedZips.contains(zip)) {
                                view?.setZipSelected(zip, selected = false)
                            }
                        }
                        for (zip in zipCodesToRemove) {
                            if(failedZips.contains(zip)) {
                                view?.setZipSelected(zip, selected = true)
                            }
                        }
                    }
                }
                // The message is not null here, because this branch runs only when it is
                // non-empty.
                view?.showGenericErrorMessage(serviceLocationsPutResponse.message!!)
                // The alert page view is logged for every refusal except removing the last
                // location.
                if (!serviceLocationsPutResponse.isLastTask) {
                    managerFactory.eventLogger.onPageView("ZIP Not Added Alert")
                }
            }
        } catch (ioe: IOException) {
            view?.showNetworkErrorMessage()
        } catch (ex: Throwable) {
            if (ex is RuntimeException && ex.cause is IOException) view?.showNetworkErrorMessage() else view?.showGenericErrorMessage()
        }

        // Runs after the try and its catches, so the save event is logged on success and on each
        // handled error.
        managerFactory.eventLogger.event("Edit on Map: Save")
    }
    
    /**
     * Case-insensitive match, so "Cannot remove the LAST zip" gives true and a null message gives
     * false.
     */
    private val ServiceLocationsPutResponse.isLastTask:Boolean
        get() = message
            ?.lowercase(Locale.getDefault())
            ?.contains("cannot remove the last") == true

    override fun onCancel() {
        managerFactory.eventLogger.event("Edit on Map: Cancel")
    }

    override fun onCallCustomerServiceClicked() {
        managerFactory.eventLogger.event("ZIP Not Added Alert: Call HA")
        phoneProvider.startDialerActivity(resourceProvider.getString(R.string.pro_help_phonenumber))
    }

    override fun createCoachMarkManager(rootView: ViewGroup, coachMarkView: ViewGroup) =
        CoachMarkManager(
            rootView,
            coachMarkView,
            managerFactory.oldApplicationSharedPrefs,
            null,
            managerFactory.eventLogger,
            schedulerProvider,
            versionComparator,
            appPropertyManager,
            EnvUtils.getVersionName(managerFactory.app)
        )
}

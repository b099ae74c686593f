/*
 * Loads coverage areas for the all-locations screen, reports the result or the failure to the
 * attached view, and logs screen and click events. loadData runs the blocking manager call inside
 * io on a launched coroutine. It then passes the response to showDataView, or maps the failure to
 * an error view and a network or generic dialog, and finally dismisses the loading dialog. Every
 * view call goes through the nullable view, so nothing is shown once the view is gone.
 */
package com.norrino.pros.tasksandgeos.view.alllocations

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.utilities.CoroutineProvider
import java.io.IOException
import kotlinx.coroutines.launch
import timber.log.Timber

class DefaultAllLocationsPresenter(
    managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : BaseBottomNavPresenter<AllLocationsView>(managerFactory, schedulerProvider, coroutineProvider),
    AllLocationsPresenter {

    override val bottomNavItemId: Int
        get() = R.id.action_place_holder

    val tasksAndGeosManager: TasksAndGeosManager
        get() = managerFactory.tasksAndGeosManager

    /**
     * Read again on every access from spInfoManager; logSearchIconClicked tags its metric with it.
     */
    private val spId: Long
        get() = spInfoManager.requireSpInfo().entityId


    override fun attachView(mvpView: AllLocationsView) {
        super.attachView(mvpView)
        // Logs the page view each time a view attaches.
        managerFactory.eventLogger.onPageView("Nearby ZIPs")
    }

    /**
     * Only dismisses the loading dialog; showing it is left to the caller.
     */
    override fun loadData() = launch {
        try {
            // blockingGet waits for the manager's result inside io, and any failure it throws
            // lands in the catches below.
            view?.showDataView(io { tasksAndGeosManager.getCoverageAreas().blockingGet() })
        } catch (e: IOException) {
            Timber.e(e)
            view?.showErrorView()
            view?.showNetworkErrorDialog()
        } catch (t: Throwable) {
            Timber.e(t)
            view?.showErrorView()
            // RxJava's blockingGet can rethrow a checked IOException wrapped in a
            // RuntimeException, so such a wrapper still counts as a network error.
            if (t is RuntimeException && t.cause is IOException) {
                view?.showNetworkErrorDialog()
            } else {
                view?.showGenericErrorDialog()
            }
        }
        // Runs after success and after either handled failure.
        view?.dismissLoadingDialog()
    }

    override fun onUserClickedCity(
        city: City,
        coverageAreaResponse: CoverageAreaResponse
    ) {
        managerFactory.eventLogger.event("Nearby ZIPs: Edit City")
        view?.startEditCityActivity(city, coverageAreaResponse)
    }

    override fun onUserClickedSearch() {
        // Only logs the event; no list or view state changes here.
        managerFactory.eventLogger.event("Nearby ZIPs: Search")
    }

    override fun logSearchIconClicked() {
        val action = AnalyticsUserAction.SEARCH_ICON_CLICKED
        val location = AnalyticsScreenLocation.NEARBY_SERVICE_LOCATIONS
        // Builds the metric from the nearby-service-locations screen, the search-icon action and
        // the current spId.
        segmentAnalyticsLogger.log(
            Action(location, action).getActionMetric(spId)
        )
    }
}

/*
 * Presents the service locations screen: it loads coverage areas, geocodes the pro's own address
 * and hands both to the view with adapter callbacks that route list actions back into this
 * presenter. Data flows from the coverage-area request through a failure-flag check and a blocking
 * geocode on the io scheduler, then to the view on the ui scheduler. Coach-mark and
 * onboarding-task state is read from and saved to user attributes via spInfoManager. Most user
 * actions are logged twice, once through the event logger and once through the Segment logger,
 * with onboarding metrics sent only when the view reports it came from an onboarding task.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations

import android.view.ViewGroup
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.geojson.Point
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.serviceLocations.ServiceLocationsScreenActionMetric
import com.norrino.pros.analytics.serviceLocations.ServiceLocationsScreenDisplayMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.utilities.CoachMarkManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.MapboxHelper
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import io.reactivex.Single
import java.io.IOException
import java.util.Locale
import timber.log.Timber

class DefaultServiceLocationsPresenter(
    managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    private val mapboxHelper: MapboxHelper,
    private val geoLocatorHelper: GeoLocatorHelper,
    private val phoneProvider: PhoneProvider,
    private val resourceProvider: ResourceProvider,
    private val versionComparator: VersionComparator,
    private val appPropertyManager: AppPropertyManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : BaseBottomNavPresenter<ServiceLocationsView>(managerFactory, schedulerProvider, coroutineProvider),
    ServiceLocationsPresenter {

    override val bottomNavItemId: Int = R.id.action_place_holder

    val tasksAndGeosManager: TasksAndGeosManager
        get() = managerFactory.tasksAndGeosManager

    override fun attachView(mvpView: ServiceLocationsView) {
        super.attachView(mvpView)
        // The page view goes to the event logger and the screen metric to Segment, so each attach
        // records both.
        managerFactory.eventLogger.onPageView("Service Locations")
        segmentAnalyticsLogger.log(
            Screen(AnalyticsScreenLocation.SERVICE_LOCATIONS).getScreenMetric(spId)
        )
    }

    override fun loadData() {
        // Every async step here is added to disposables, so it can be cancelled along with the
        // presenter's other work.
        val getDisposable = tasksAndGeosManager.getCoverageAreas()
            .flatMap { coverageAreaResponse ->
                if (coverageAreaResponse.success) {
                    // A response is passed on only if its success flag is set; otherwise it
                    // becomes an error whose message is shown to the user in the error handler
                    // below.
                    Single.just(coverageAreaResponse)
                } else {
                    Single.error(Throwable(coverageAreaResponse.message))
                }
            }
            .doOnError {
                Timber.e("Service locations API returned a failure flag")
            }
            .flatMap { coverageAreaResponse ->
                val spInfo = spInfoManager.requireSpInfo()
                // Point stays null if geocoding throws, so the list still loads without a map
                // location rather than failing the whole request.
                var point: Point? = null
                try {
                    // The address string joins address1 and city with a comma, then state and zip
                    // with spaces. blockingGet is acceptable here only because subscribeOn places
                    // this chain on the io scheduler.
                    point = geoLocatorHelper
                        .geocodeAddressSingle("${spInfo.address1}, ${spInfo.city} ${spInfo.state} ${spInfo.zip}")
                        .blockingGet()
                        .point
                } catch (throwable: Throwable) {
                    // ignore geocoding errors
                }
                Single.just(Pair(coverageAreaResponse, point))
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                // showLoading runs when the chain is subscribed, and doOnTerminate hides the
                // loading state on both success and error.
                view?.showLoading()
            }
            .doOnTerminate {
                view?.hideLoading()
                view?.stopRefreshing()
            }
            .subscribe ({ result ->
                view?.showDataView(result.first, result.second, createAdapterCallbacks())
                // Coach marks are checked only after data is shown, so they overlay a populated
                // list.
                checkAndShowCoachMarks()
            }, { throwable ->
                Timber.e(throwable)
                // Network failures get their own dialog. Other errors show their message if there
                // is one, and fall back to a generic dialog when the message is null or empty.
                if (throwable is IOException) {
                    view?.showNetworkErrorDialog()
                } else {
                    if (!throwable.message.isNullOrEmpty()) {
                        view?.showErrorDialog(throwable.message!!)
                        // The check lowercases the message, so any casing of "cannot remove the
                        // last" skips the ZIP Not Added page view, while the dialog is still
                        // shown.
                        if (!throwable.message!!.lowercase(Locale.getDefault())
                                .contains("cannot remove the last")
                        ) {
                            managerFactory.eventLogger.onPageView("ZIP Not Added Alert")
                        }
                    } else {
                        view?.showGenericErrorDialog()
                    }
                }
            })

        disposables.add(getDisposable)
    }

    private fun checkAndShowCoachMarks() {
        // The coach marks appear only while the APM_SERVICE_LOCATIONS attribute is unset, and the
        // flag is set only when the view invokes the callback. The page view below is logged on
        // every load, whether or not the marks are shown.
        if (!serviceLocationsIntroViewed) {
            view?.showCoachMarks {
                serviceLocationsIntroViewed = true
            }
        }
        managerFactory.eventLogger.onPageView("Service Locations Coach Mark")
    }

    /**
     * Each call builds a new callbacks object. Edit actions forward to the presenter's overrides,
     * so their analytics stay in one place.
     */
    private fun createAdapterCallbacks() = object : ServiceLocationsRecyclerViewAdapter.Callbacks {
        override fun onEditCityClicked(city: City, coverageAreaResponse: CoverageAreaResponse) {
            this@DefaultServiceLocationsPresenter.onCityClicked(city, coverageAreaResponse)
        }

        override fun onEditOnMapClicked(coverageAreaResponse: CoverageAreaResponse) {
            this@DefaultServiceLocationsPresenter.onEditOnMapClicked(coverageAreaResponse)
        }

        override fun onCallCustomerServiceClicked() {
            // The onboarding metric is recorded only on this adapter path. The presenter's own
            // onCallCustomerServiceClicked does not record it.
            recordActionMetrics(AnalyticsUserAction.ON_BOARDING_CARD_SERVICE_LOCATIONS_CUSTOMER_SUPPORT)
            this@DefaultServiceLocationsPresenter.onCallCustomerServiceClicked()
        }

        override fun getStaticMap(mapWidth: Int, mapHeight: Int, point: Point): MapboxStaticMap {
            return mapboxHelper.createMapBoxStaticImage(
                point,
                mapWidth,
                mapHeight
            )
        }
    }

    override fun onCityClicked(city: City, coverageAreaResponse: CoverageAreaResponse) {
        managerFactory.eventLogger.event("Service Locations: Edit City")
        view?.startEditCityActivity(city, coverageAreaResponse)
    }

    override fun onEditOnMapClicked(coverageAreaResponse: CoverageAreaResponse) {
        managerFactory.eventLogger.event("Service Locations: Edit on Map")
        val action = AnalyticsUserAction.SERVICE_LOCATIONS_EDIT_MAP_CLICKED
        val location = AnalyticsScreenLocation.SERVICE_LOCATIONS
        segmentAnalyticsLogger.log(Action(location, action).getActionMetric(spId))
        view?.startEditOnMapActivity(coverageAreaResponse)

    }

    override fun onAddButtonClicked(coverageAreaResponse: CoverageAreaResponse) {
        recordActionMetrics(AnalyticsUserAction.ON_BOARDING_CARD_SERVICE_LOCATIONS_ADD)
        managerFactory.eventLogger.event("Service Locations: Nearby ZIPs")
        val action = AnalyticsUserAction.SERVICE_LOCATION_PLUS_CLICKED
        val location = AnalyticsScreenLocation.SERVICE_LOCATIONS
        segmentAnalyticsLogger.log(Action(location, action).getActionMetric(spId))
        // The current response is passed along so the next screen starts from the loaded coverage
        // areas.
        view?.startAllLocationsActivity(coverageAreaResponse)
    }

    override fun onCallCustomerServiceClicked() {
        managerFactory.eventLogger.event("Service Locations: Call Customer Service")
        phoneProvider.startDialerActivity(resourceProvider.getString(R.string.pro_help_phonenumber))
    }

    override fun onDialogCallButtonClicked() {
        // This dials the same help number as onCallCustomerServiceClicked but logs no event.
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

    /**
     * The getter reads the persisted user attribute on each access. The setter acts only on true,
     * so setting false has no effect and the attribute is never cleared here.
     */
    private var serviceLocationsIntroViewed: Boolean
        get() {
            return spInfoManager.userAttribute(UserAttribute.APM_SERVICE_LOCATIONS)
        }
        set(value) {
            if (value) {
                disposables.add(spInfoManager.saveSyncUserAttribute(UserAttribute.APM_SERVICE_LOCATIONS))
            }
        }

    override fun recordScreenMetrics() {
        // A null view makes the comparison false, so no metric is logged when no view is attached.
        if (view?.isFromOnBoardingTask() == true) {
            segmentAnalyticsLogger.log(
                ServiceLocationsScreenDisplayMetric(
                    spInfoManager.requireSpInfo().entityId
                )
            )
        }
    }

    override fun recordActionMetrics(action: AnalyticsUserAction) {
        if (view?.isFromOnBoardingTask() == true) {
            segmentAnalyticsLogger.log(
                ServiceLocationsScreenActionMetric(
                    action,
                    spInfoManager.requireSpInfo().entityId
                )
            )
        }
    }

    override fun isOnBoardingTaskComplete(): Boolean {
        return spInfoManager.userAttribute(UserAttribute.APMOnBoardingServiceLocationsCompleted)
    }

    /**
     * This calls requireSpInfo on each access rather than caching the id.
     */
    private val spId: Long get() = spInfoManager.requireSpInfo().entityId


    override fun completeOnBoardingTask() {
        // The confirm metric is logged before the save starts, so it is recorded even if the save
        // later fails.
        recordActionMetrics(AnalyticsUserAction.ON_BOARDING_CARD_CONFIRM)
        val disposable = spInfoManager.saveUserAttribute(UserAttribute.APMOnBoardingServiceLocationsCompleted)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                view?.taskComplete()
                recordActionMetrics(AnalyticsUserAction.ON_BOARDING_CARD_SERVICE_LOCATIONS_TASK_COMPLETED)
            }, { error ->
                Timber.e(resourceProvider.getString(R.string.on_save_user_attribute_error, "APMOnBoardingServiceLocationsCompleted", error))
                // taskComplete is called on error too, so the UI moves on even though the
                // attribute may remain unset. In that case isOnBoardingTaskComplete would still
                // return false.
                view?.taskComplete()
            })

        disposables.add(disposable)

    }


}

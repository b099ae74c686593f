/*
 * Drives the services-offered screen. On attach it logs a page view and a screen metric, then
 * loads the services offered through the tasks-and-geos manager. It sends the data, an error
 * dialog or the loading state to the attached view. A successful load can queue the coach mark,
 * which is shown only while a stored user attribute is unset and which sets that attribute on
 * dismiss. If neither createCoachMarkManager nor the testing setter has run by then, the coach
 * mark is skipped. Click handlers log events and either ask the view to start an activity or open
 * the dialer, and the onboarding path records Segment metrics and saves a completion attribute.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered

import android.view.ViewGroup

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.servicesOffered.ServicesOfferedScreenActionMetric
import com.norrino.pros.analytics.servicesOffered.ServicesOfferedScreenDisplayMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.utilities.CoachHolder
import com.norrino.pros.utilities.CoachMark
import com.norrino.pros.utilities.CoachMarkManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.inBackground
import com.norrino.views.Punchout

import java.io.IOException

import timber.log.Timber

class DefaultServicesOfferedPresenter constructor(
    managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    private val phoneProvider: PhoneProvider,
    private val resourceProvider: ResourceProvider,
    private val versionComparator: VersionComparator,
    private val appPropertyManager: AppPropertyManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : BaseBottomNavPresenter<ServicesOfferedView>(
    managerFactory,
    schedulerProvider,
    coroutineProvider
),
    ServicesOfferedPresenter {
    val tasksAndGeosManager: TasksAndGeosManager
        get() = managerFactory.tasksAndGeosManager

    /**
     * Null until createCoachMarkManager or setCoachMarkManagerForTesting runs; every use goes
     * through a safe call, so while it is null the coach mark is skipped without error.
     */
    private var coachMarkManager: CoachMarkManager? = null
    override val bottomNavItemId: Int
        get() = R.id.action_place_holder

    /**
     * Backed by a stored user attribute rather than a field, so each read asks spInfoManager.
     * Assigning false does nothing, so nothing here can clear the attribute once it is set.
     */
    override var servicesOfferedViewed: Boolean
        get() = spInfoManager.userAttribute(UserAttribute.APM_SERVICES_OFFERED)
        set(value) {
            if (value) {
                // The save's subscription is added to disposables so it is held with the
                // presenter's other subscriptions.
                disposables.add(spInfoManager.saveSyncUserAttribute(UserAttribute.APM_SERVICES_OFFERED))
            }
        }

    /**
     * Looked up again on every access instead of being cached.
     */
    private val spId
        get() = spInfoManager.requireSpInfo().entityId

    override fun attachView(mvpView: ServicesOfferedView) {
        super.attachView(mvpView)
        managerFactory.eventLogger.onPageView("Services Offered")
        segmentAnalyticsLogger.log(Screen(AnalyticsScreenLocation.SERVICES_OFFERED).getScreenMetric(spId))
        // Runs after super.attachView, so the view callbacks in loadData act on the newly attached
        // view.
        loadData()
    }

    override fun loadData() {
        tasksAndGeosManager.getServicesOffered().inBackground(
            schedulerProvider,
            disposables,
            { view?.showLoading() },
            {
                // A response with success false is not treated as an exception: its own message
                // goes to the generic error dialog and no coach mark is queued.
                if (it.success) {
                    view?.showDataView(it)
                    showCoachMarks()
                } else {
                    view?.showGenericErrorDialog(it.message)
                }
            },
            {
                // An IOException is treated as a connectivity failure and gets the network dialog.
                // Any other throwable gets the generic dialog with no message.
                Timber.e(it)
                if (it is IOException) view?.showNetworkErrorDialog()
                else view?.showGenericErrorDialog()
            },
            {
                // Runs after either outcome, stopping pull-to-refresh and hiding the loading
                // indicator shown by the first callback.
                view?.stopRefreshing()
                view?.hideLoading()
            })
    }

    override fun onEditCategoryClicked(pwcDisplayDto: PwcDisplayDTO, geoId: Int) {
        managerFactory.eventLogger.event("Services Offered: Edit Category")
        view?.startEditCategoryActivity(pwcDisplayDto, geoId)
    }

    override fun onAllServicesClicked(servicesOffered: ServicesOffered, isFromOnBoardingTask: Boolean) {
        if (isFromOnBoardingTask) {
            // Only the onboarding entry records this extra action metric, ahead of the event and
            // Segment action that every click logs.
            recordActionMetrics(AnalyticsUserAction.ON_BOARDING_CARD_SERVICES_ADD)
        }
        managerFactory.eventLogger.event("Services Offered: All Services")
        segmentAnalyticsLogger.log(Action(AnalyticsScreenLocation.SERVICES_OFFERED, AnalyticsUserAction.SERVICE_PLUS_CLICKED).getActionMetric(spId))
        view?.startAllServicesActivity(servicesOffered)
    }

    override fun onCallCustomerServiceClicked() {
        managerFactory.eventLogger.event("Services Offered: Call Customer Service")
        // Dials the same number as onDialogCallButtonClicked, but only this path logs an event.
        phoneProvider.startDialerActivity(resourceProvider.getString(R.string.pro_help_phonenumber))
    }

    override fun onDialogCallButtonClicked() {
        phoneProvider.startDialerActivity(resourceProvider.getString(R.string.pro_help_phonenumber))
    }

    override fun setCoachMarkManagerForTesting(coachMarkManager: CoachMarkManager) {
        this.coachMarkManager = coachMarkManager
    }

    override fun createCoachMarkManager(rootView: ViewGroup, coachMarkView: ViewGroup) {
        // Replaces any manager set before, including one set through
        // setCoachMarkManagerForTesting.
        coachMarkManager = CoachMarkManager(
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

    override fun showCoachMarks() {
        // The attribute is checked on each call. Once the coach mark has been dismissed, nothing
        // is queued or shown.
        if (!servicesOfferedViewed) {
            // When no view is attached, the punchout creator falls back to an empty Punchout.
            // Dismissing the coach mark sets servicesOfferedViewed, which saves the attribute that
            // the check above reads.
            coachMarkManager?.enqueue(
                CoachHolder.Builder()
                    .setType(CoachMark.UserDismissedServicesOfferedCoachMark)
                    .setLayout(R.layout.coachmark_services_offered)
                    .setPageName("Services Offered Coach Mark")
                    .setGotItEvent("Services Offered Coach Mark: Got It")
                    .setDontShowAgainEvent("Services Offered Coach Mark: Don't show again")
                    .setPunchoutCreator { view?.createPunchout() ?: Punchout() }
                    .setOnDismiss { servicesOfferedViewed = true }
                    .build()
            )
            // Called on every successful load while the attribute is unset, not only on the first
            // load.
            coachMarkManager?.showCoachMarks()
        }
    }

    override fun recordScreenMetrics(isFromOnBoardingTask: Boolean) {
        // Logged only for the onboarding entry. attachView already logs a separate screen metric
        // on every attach.
        if (isFromOnBoardingTask) {
            segmentAnalyticsLogger.log(ServicesOfferedScreenDisplayMetric(spInfoManager.requireSpInfo().entityId))
        }
    }

    override fun recordActionMetrics(action: AnalyticsUserAction) {
        segmentAnalyticsLogger.log(ServicesOfferedScreenActionMetric(action, spInfoManager.requireSpInfo().entityId))
    }

    override fun isOnBoardingTaskComplete(): Boolean {
        // Reads the same attribute that completeOnBoardingTask saves.
        return spInfoManager.userAttribute(UserAttribute.APMOnBoardingTasksCompleted)
    }

    override fun completeOnBoardingTask() {
        // Recorded before the save starts, so this metric is logged even when the save fails.
        recordActionMetrics(AnalyticsUserAction.ON_BOARDING_CARD_CONFIRM)
        disposables.add(
            spInfoManager.saveUserAttribute(UserAttribute.APMOnBoardingTasksCompleted)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        recordActionMetrics(AnalyticsUserAction.ON_BOARDING_CARD_SERVICES_TASK_COMPLETED)
                        view?.taskComplete()
                    },
                    {
                        // Both branches call taskComplete, so the view moves on whether or not the
                        // save worked. Only the success branch records the completed-task metric.
                        Timber.e(resourceProvider.getString(R.string.on_save_user_attribute_error, "APMOnBoardingServiceLocationsCompleted", it))
                        view?.taskComplete()
                    }
                )
        )
    }
}

/*
 * Drives the services screen. loadData fetches services and shows them or an error, initialize
 * shows data passed in, and the click handlers log an event before acting. Every view call goes
 * through view?, so calls made with no view attached do nothing.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.utilities.CoroutineProvider

import java.io.IOException

import kotlinx.coroutines.launch

import timber.log.Timber

class DefaultAllServicesPresenter(
    managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider
) : BaseBottomNavPresenter<AllServicesView>(managerFactory, schedulerProvider, coroutineProvider),
    AllServicesPresenter {

    /**
     * Assigned in initialize; because it is lateinit, reading it before it is assigned throws.
     */
    override lateinit var servicesOffered: ServicesOffered
    override var servicesOfferedUpdated: Boolean = false
    val tasksAndGeosManager: TasksAndGeosManager get() = managerFactory.tasksAndGeosManager

    override val bottomNavItemId: Int = R.id.action_place_holder

    override fun attachView(mvpView: AllServicesView) {
        super.attachView(mvpView)

        managerFactory.eventLogger.onPageView("All Services")
    }

    override fun initialize(servicesOffered: ServicesOffered) {
        this.servicesOffered = servicesOffered
        view?.showDataView(servicesOffered)
    }

    override fun loadData() = launch {
        view?.showLoadingDialog()

        try {
            // With no view attached, the fetch is skipped altogether.
            view?.let { currentView ->
                val servicesOffered = io {
                    // RxJava's blockingGet rethrows a checked IOException wrapped in a
                    // RuntimeException, which is why the second catch checks the cause.
                    tasksAndGeosManager.getServicesOffered().blockingGet()
                }
                currentView.showDataView(servicesOffered)
            }
        } catch (error: IOException) {
            Timber.e(error)
            view?.showErrorView()
            view?.showNetworkErrorDialog()
        } catch (error: Throwable) {
            Timber.e(error)
            view?.showErrorView()
            if (error is RuntimeException && error.cause is IOException) {
                view?.showNetworkErrorDialog()
            } else {
                view?.showGenericErrorDialog()
            }
        }

        // This runs after success and after either catch, so the loading dialog is dismissed in
        // all three outcomes.
        view?.dismissLoadingDialog()
    }

    override fun onUserClickedService(pwcDisplayDto: PwcDisplayDTO, geoId: Int) {
        managerFactory.eventLogger.event("All Services: Edit Category")
        view?.startEditCategoryActivity(pwcDisplayDto, geoId)
    }

    /**
     * This handler only logs the event.
     */
    override fun onUserClickedSearch() {
        managerFactory.eventLogger.event("All Services: Search")
    }

}

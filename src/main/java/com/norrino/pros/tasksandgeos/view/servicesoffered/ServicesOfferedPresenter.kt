/*
 * This is the presenter contract for the services-offered screen. It covers loading, clicks from
 * the list, the dialog and the floating button, onboarding-task state, metrics and coach marks.
 * The activity calls loadData on refresh and after an OK child result.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered

import android.view.ViewGroup
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.utilities.CoachMarkManager

interface ServicesOfferedPresenter: BottomNavPresenter<ServicesOfferedView> {

    var servicesOfferedViewed: Boolean

    fun loadData()

    fun onEditCategoryClicked(pwcDisplayDto: PwcDisplayDTO, geoId: Int)

    fun onDialogCallButtonClicked()

    fun onCallCustomerServiceClicked()

    fun onAllServicesClicked(servicesOffered: ServicesOffered, isFromOnBoardingTask: Boolean)

    fun recordScreenMetrics(isFromOnBoardingTask: Boolean)

    fun recordActionMetrics(action: AnalyticsUserAction)

    fun isOnBoardingTaskComplete(): Boolean

    fun completeOnBoardingTask()

    fun createCoachMarkManager(rootView: ViewGroup, coachMarkView: ViewGroup)

    fun showCoachMarks()

    /**
     * This replaces the coach-mark manager that createCoachMarkManager would otherwise build.
     */
    fun setCoachMarkManagerForTesting(coachMarkManager: CoachMarkManager)
}

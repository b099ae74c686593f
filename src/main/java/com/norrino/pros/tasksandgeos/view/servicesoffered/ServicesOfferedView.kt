/*
 * Declares what the services-offered screen must provide: showing the loaded model, error dialogs,
 * refresh and loading control, and navigation to the all-services and edit-category screens.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.utilities.LoadingIndicatorView
import com.norrino.views.Punchout

interface ServicesOfferedView : BottomNavView, LoadingIndicatorView {
    fun showDataView(model: ServicesOffered)
    fun showGenericErrorDialog()
    fun showGenericErrorDialog(message: String)
    fun showNetworkErrorDialog()
    fun stopRefreshing()
    fun startAllServicesActivity(populateModel: ServicesOffered)
    /**
     * Takes the DTO of the tapped category together with a geo ID.
     */
    fun startEditCategoryActivity(pwcDisplayDto: PwcDisplayDTO, geoID: Int)
    fun taskComplete()
    fun createPunchout() : Punchout
    override fun showLoading()
    override fun hideLoading()
}

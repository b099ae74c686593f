/*
 * Lists what the presenter asks of its view: loading and error dialogs, the data or error state,
 * and opening category editing for a service.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered

interface AllServicesView : BottomNavView {

    fun showLoadingDialog()

    fun dismissLoadingDialog()

    fun showNetworkErrorDialog()

    fun showGenericErrorDialog()

    fun showDataView(servicesOffered: ServicesOffered)

    fun showErrorView()

    fun startEditCategoryActivity(pwcDisplayDto: PwcDisplayDTO, geoId: Int)

}

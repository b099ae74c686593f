/*
 * Defines the calls AllServicesActivity makes on its presenter. The activity first initializes it
 * with the ServicesOffered from the intent. loadData is triggered again after a successful edit.
 * The activity reads servicesOfferedUpdated when finishing to choose its result.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import kotlinx.coroutines.Job

interface AllServicesPresenter : BottomNavPresenter<AllServicesView>
{
    fun initialize(servicesOffered: ServicesOffered)
    var servicesOffered : ServicesOffered
    var servicesOfferedUpdated : Boolean
    fun loadData(): Job
    fun onUserClickedService(pwcDisplayDto: PwcDisplayDTO,geoId: Int)
    fun onUserClickedSearch()
}

/*
 * One-off events for the services view: show an alert dialog with the given AlertData, or start
 * editing a service category for a geo id.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO

sealed class ServicesEvent {
    data class ShowDialogEvent(val data: AlertData) : ServicesEvent() {
        override fun toString() = "ShowDialog(data=$data)"
    }
    data class StartEditCategoryEvent(val pwcDisplayDto: PwcDisplayDTO, val geoId: Int): ServicesEvent() {
        override fun toString() = "StartEditCategoryActivityEvent(pwcDisplayDto=$pwcDisplayDto, geoId=$geoId)"
    }
}

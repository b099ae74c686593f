/*
 * Passes a banner click's event name, event label and alert unchanged to the presenter's
 * userClickedProAlertBanner.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.pros.proalerts.model.ProAlert

class ProAlertBannerClickHandler(private val presenter: DefaultLeadsViewPresenter) : (String, String, ProAlert) -> Unit {

    override fun invoke(eventName: String, eventLabel: String, proAlert: ProAlert) {
        presenter.userClickedProAlertBanner(eventName, eventLabel, proAlert)
    }
}

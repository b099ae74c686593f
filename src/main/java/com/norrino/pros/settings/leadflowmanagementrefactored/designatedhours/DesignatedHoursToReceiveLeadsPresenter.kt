/*
 * Relays the sheet's actions: Apply logs an event and asks the view to close, and a new start hour
 * produces the list of end hours that come after it.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.designatedhours

import com.norrino.library.logging.EventLogger

class DesignatedHoursToReceiveLeadsPresenter(private val eventLogger: EventLogger) : DesignatedHoursToReceiveLeadsContract.Presenter {

    private lateinit var view: DesignatedHoursToReceiveLeadsContract.View

    override fun attachView(view: DesignatedHoursToReceiveLeadsContract.View) {
        this.view = view
    }

    override fun onApplyClicked() {
        eventLogger.event("")
        view.dismissBottomSheet()
    }

    override fun fromHoursUpdated(value: String) {
        // A value that is not in the list gives index -1, which inc turns into 0, so the whole
        // list is sent.
        val fromHourIndex = designatedHoursToReceiveLeads.indexOf(value)
        // We offset by 1 so the end hour is always after the start hour
        val filteredArray = designatedHoursToReceiveLeads.copyOfRange(fromHourIndex.inc(), designatedHoursToReceiveLeads.size)
        view.updateToHours(filteredArray)
    }

}

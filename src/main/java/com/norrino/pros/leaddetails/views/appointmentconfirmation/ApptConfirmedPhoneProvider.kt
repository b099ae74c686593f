/*
 * Adds a lead history entry each time a phone call or the dialer is launched for the lead, on top
 * of the default phone provider's behaviour. Both launch overrides pass the base result through
 * createHistoryRecord, which writes the entry only when the launch succeeded and call tracking is
 * not active for the lead.
 */
package com.norrino.pros.leaddetails.views.appointmentconfirmation

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.LeadCaller
import com.norrino.pros.utilities.di.PhoneProvider

class ApptConfirmedPhoneProvider(
    private val schedulerProvider: SchedulerProvider,
    private val lead: SpLead,
    private val leadDetailsManager: LeadDetailsManager,
    private val leadCaller: LeadCaller,
    activity: ComponentActivity,
    phoneReturnedCallback: (ActivityResult) -> Unit
) : PhoneProvider.DefaultPhoneProvider(activity, phoneReturnedCallback) {

    override fun startPhoneCallActivity(phoneNumber: String): Boolean {
        return createHistoryRecord(super.startPhoneCallActivity(phoneNumber))
    }

    override fun startDialerActivity(phoneNumber: String): Boolean {
        return createHistoryRecord(super.startDialerActivity(phoneNumber))
    }

    /**
     * Returns create unchanged. If the launch fails, as in false, nothing is written and false is
     * returned; the write runs on the io scheduler, and onErrorComplete drops its errors, so a
     * failed write never changes the result.
     */
    private fun createHistoryRecord(create: Boolean): Boolean {
        if (create) {
            if (!leadCaller.isCallTrackingActive(lead)) {
                leadDetailsManager.createHistoryRecord(lead, "Called ${lead.consumerFirstName} ${lead.consumerLastName}",
                        "A phone call has been placed")
                        .subscribeOn(schedulerProvider.io())
                        .onErrorComplete()
                        .subscribe()
            }
        }
        return create
    }
}

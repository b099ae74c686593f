/*
 * Forwards each phone call log it receives to the activity's onCallEnded method.
 */
package com.norrino.pros.leaddetails

import com.norrino.sharedcomponents.PhoneCallLog

internal class CallEndedListener(private val activity: LeadDetailsActivity2) : (PhoneCallLog) -> Unit {
    override fun invoke(phoneCallLog: PhoneCallLog) {
        activity.onCallEnded(phoneCallLog)
    }
}

package com.pelvatia.sp.ui.leaddetails

import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetTwilioThreadResponse
import com.norrino.sharedcomponents.PhoneCallLog

/** A phone call to the lead's customer ended. */
data class PhoneCallEnded(val phoneCallLog: PhoneCallLog?)

/** The message thread with the lead's customer was loaded. */
data class TwilioThreadResponseRetrieved(val response: GetTwilioThreadResponse)

/** The quick message offer after a call was shown, so the call is not offered again. */
object QuickMessageDialogShown

/** Loading the message thread with the lead's customer succeeded. */
object LeadMessageThreadSuccess

/** Loading the message thread with the lead's customer failed. */
object LeadMessageThreadError

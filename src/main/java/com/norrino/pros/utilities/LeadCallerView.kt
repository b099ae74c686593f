/*
 * Holds the callbacks LeadCaller uses to drive the screen during a call. onCallStarted and
 * onPhoneCallLogged do nothing by default, and implementers must supply the rest.
 */
package com.norrino.pros.utilities

import com.norrino.pros.data.PhoneNumber
import com.norrino.sharedcomponents.PhoneCallLog

interface LeadCallerView {
    fun onCallStarted() = Unit
    fun showNoNumbers()
    fun showEditDialog(onSave: (String)->Unit, onCancel: ()->Unit)
    fun showNumberPicker(phoneNumbers: List<PhoneNumber>, onSelected: (PhoneNumber)->Unit)
    fun onCannotDial()
    fun onPhoneCallLogged(phoneCallLog: PhoneCallLog) = Unit
}

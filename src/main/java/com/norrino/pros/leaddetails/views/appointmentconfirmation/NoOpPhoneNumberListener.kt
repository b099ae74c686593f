package com.norrino.pros.leaddetails.views.appointmentconfirmation

import com.norrino.pros.data.PhoneNumber

/**
 * A default phone number listener that does nothing.
 */
object NoOpPhoneNumberListener : (PhoneNumber) -> Unit {
    /**
     * Ignores the number, for places that need a listener but want no action.
     */
    override fun invoke(it: PhoneNumber) { }
}

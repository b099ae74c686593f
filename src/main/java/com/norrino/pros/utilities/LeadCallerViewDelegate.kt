/*
 * Declares view callbacks for choosing a consumer number, reporting that none exist, and asking
 * for the pro's phone number.
 */
package com.norrino.pros.utilities

import com.norrino.pros.data.PhoneNumber
import com.norrino.sharedcomponents.PhoneCallLog

interface LeadCallerViewDelegate {

    fun showConsumerNumberSelector(
        phoneNumbers: List<PhoneNumber>,
        onSelected: (PhoneNumber) -> Unit
    )

    fun showNoConsumerNumbersError()

    fun promptForProPhoneNumber(
        onSave: (String) -> Unit,
        onCancel: () -> Unit
    )

    /**
     * Call start and end hooks default to no-ops, so implementers need not override them.
     */
    fun onCallStarted() {}

    fun onCallEnded(phoneCallLog: PhoneCallLog) {}

}

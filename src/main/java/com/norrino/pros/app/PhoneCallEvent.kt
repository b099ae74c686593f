/*
 * Closed set of phone call events: permission request and result, a finished call's log, and a
 * request to pick a consumer number.
 */
package com.norrino.pros.app

import com.norrino.pros.data.PhoneNumber
import com.norrino.sharedcomponents.PhoneCallLog

sealed class PhoneCallEvent {

    data object PhonePermissionRequested : PhoneCallEvent()

    data class PhonePermissionResult(val isGranted: Boolean) : PhoneCallEvent()

    data class OnCallEnded(val phoneCallLog: PhoneCallLog) : PhoneCallEvent()

    /**
     * Holds a lambda, so equality between two instances depends on the lambda's identity.
     */
    data class ShowConsumerNumberSelector(
        val phoneNumbers: List<PhoneNumber>,
        val onSelected: (phoneNumber: PhoneNumber) -> Unit
    ) : PhoneCallEvent()
}

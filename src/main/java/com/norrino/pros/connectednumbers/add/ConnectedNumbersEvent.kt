/*
 * Defines a closed set of event values, so a `when` over ConnectedNumbersEvent can cover every
 * case; cases without data are singleton data objects, and four cases are data classes carrying a
 * String.
 */
package com.norrino.pros.connectednumbers.add

sealed class ConnectedNumbersEvent {
    data object NavigateToBack : ConnectedNumbersEvent()
    data object DismissScreenSuccessEvent : ConnectedNumbersEvent()
    data object InvalidNameEvent : ConnectedNumbersEvent()
    data object DuplicateErrorEvent : ConnectedNumbersEvent()
    data object InvalidPhoneNumberErrorEvent : ConnectedNumbersEvent()
    /**
     * As data classes, two instances with the same text compare equal.
     */
    data class NetworkErrorEvent(val text: String) : ConnectedNumbersEvent()

    data class NoInternetErrorEvent(val text: String) : ConnectedNumbersEvent()

    data class LoadPhoneNumberEvent(val phoneNumber: String) : ConnectedNumbersEvent()

    data object AddAnotherPhoneNumberTapped : ConnectedNumbersEvent()

    data object GotItTapped : ConnectedNumbersEvent()

    data class NavigateToSuccessEvent(val phoneNumber: String) : ConnectedNumbersEvent()
}

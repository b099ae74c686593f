/*
 * Closed set of one-shot signals for a set-new-password screen, covering navigation, error and
 * popup display, and a support call.
 */
package com.norrino.pros.ui.setnewpassword

sealed class SetNewPasswordEvent{
    /**
     * Only this event carries a value; the rest are singleton objects.
     */
    data class GoToLoginEvent(val isNewPasswordSignIn: Boolean): SetNewPasswordEvent()
    data object GoToNewSiteEvent: SetNewPasswordEvent()
    data object GoToExpiredLinkEvent: SetNewPasswordEvent()
    data object ShowErrorEvent: SetNewPasswordEvent()
    data object ShowSuccessPopupEvent: SetNewPasswordEvent()
    data object ShowLeavePopupEvent: SetNewPasswordEvent()
    data object DismissLeavePopupEvent: SetNewPasswordEvent()
    data object CallSupportEvent: SetNewPasswordEvent()
}

/*
 * One-off events from the deletion success screen; log-out is the only one.
 */
package com.norrino.pros.settings.deleteaccount.success

sealed class DeleteAccountSuccessEvent {
    data object LogOutEvent: DeleteAccountSuccessEvent()
}

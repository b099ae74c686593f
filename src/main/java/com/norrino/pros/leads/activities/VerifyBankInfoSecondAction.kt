package com.norrino.pros.leads.activities

import com.norrino.pros.dialogs.DialogUtils

/**
 * The dialog's second button: remind me later.
 */
class VerifyBankInfoSecondAction(private val callback: DialogUtils.VerifyBankInfoDialogCallback) : () -> Unit {
    override fun invoke() {
        callback.onClickReminderBtn()
    }
}

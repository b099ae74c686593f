package com.norrino.pros.leads.activities

import com.norrino.pros.dialogs.DialogUtils

/**
 * The dialog's first button: verify the bank information.
 */
class VerifyBankInfoFirstAction(private val callback: DialogUtils.VerifyBankInfoDialogCallback) : () -> Unit {
    override fun invoke() {
        callback.onClickVerifyInfoBtn()
    }
}

/*
 * Invoking it only forwards to the callback's onClickCloseBtn; it holds no state of its own.
 */
package com.norrino.pros.leads.activities

import com.norrino.pros.dialogs.DialogUtils

/**
 * The dialog's close button.
 */
class VerifyBankInfoThirdAction(private val callback: DialogUtils.VerifyBankInfoDialogCallback) : () -> Unit {
    override fun invoke() {
        callback.onClickCloseBtn()
    }
}

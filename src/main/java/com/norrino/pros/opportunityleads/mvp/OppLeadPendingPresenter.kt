/*
 * Presenter contract for the pending-lead screen: receives each intro text change, a send request
 * with an option to save as default, and close.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.mvp.MvpPresenter

interface OppLeadPendingPresenter : MvpPresenter<OppLeadPendingView> {
    fun afterMessageTextChanged(text: String)
    fun onSendIntroClicked(message: String, saveAsDefault: Boolean)
    fun onCloseClicked()
}

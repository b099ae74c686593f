/*
 * Presenter contract for the expired-lead screen, with two separate close actions.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.mvp.MvpPresenter

interface OppLeadExpiredPresenter : MvpPresenter<OppLeadExpiredView> {
    fun onTopCloseClicked()
    fun onBottomCloseClicked()
}

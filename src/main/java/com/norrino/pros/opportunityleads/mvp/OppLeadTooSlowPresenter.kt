/*
 * Presenter contract for a too-slow screen with separate top and bottom close handlers.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.mvp.MvpPresenter

interface OppLeadTooSlowPresenter : MvpPresenter<OppLeadTooSlowView> {
    fun onTopCloseClicked()
    fun onBottomCloseClicked()
}

/*
 * Presenter contract for this screen, which responds to the view-leads click and the close click.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.mvp.MvpPresenter

interface IcSdsAlreadyAcceptedPresenter: MvpPresenter<IcSdsAlreadyAcceptedView> {
    fun onViewLeadsClicked()
    fun onCloseClicked()
}

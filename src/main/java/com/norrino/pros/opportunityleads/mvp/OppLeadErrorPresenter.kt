/*
 * Presenter for the error screen: both close buttons ask the attached view to close and do nothing
 * while none is attached; nothing is logged here.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter

interface OppLeadErrorPresenter : MvpPresenter<OppLeadErrorView> {
    fun onTopCloseClicked()
    fun onBottomCloseClicked()

    class Default(schedulerProvider: SchedulerProvider)
        : BasePresenter<OppLeadErrorView>(schedulerProvider), OppLeadErrorPresenter {

        override fun onTopCloseClicked() {
            view?.close()
        }

        override fun onBottomCloseClicked() {
            view?.close()
        }
    }
}

/*
 * Presenter whose top and bottom close clicks both close the attached view; when view is null, the
 * ?. call makes either click do nothing.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.mvp.BasePresenter

class DefaultOppLeadTooSlowPresenter(schedulerProvider: SchedulerProvider) : BasePresenter<OppLeadTooSlowView>(schedulerProvider), OppLeadTooSlowPresenter {
    override fun onTopCloseClicked() {
        view?.close()
    }

    override fun onBottomCloseClicked() {
        view?.close()
    }
}

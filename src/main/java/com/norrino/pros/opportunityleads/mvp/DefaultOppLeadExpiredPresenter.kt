/*
 * Closes the view from either the top or the bottom close control; it holds no state and logs
 * nothing.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.mvp.BasePresenter

internal class DefaultOppLeadExpiredPresenter(
        schedulerProvider: SchedulerProvider
) : BasePresenter<OppLeadExpiredView>(schedulerProvider), OppLeadExpiredPresenter {

    override fun onTopCloseClicked() {
        view?.close()
    }

    override fun onBottomCloseClicked() {
        view?.close()
    }
}

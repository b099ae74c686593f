/*
 * Turns the confirmation screen's two choices into one view call: disable gives finish(true),
 * close gives finish(false). Because view is read with a safe call, a click with no view attached
 * does nothing.
 */
package com.norrino.pros.payment.settings

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.utilities.CoroutineProvider

interface ConfirmDisablePaymentPresenter : MvpPresenter<ConfirmDisablePaymentView> {
    fun onDisableClicked()
    fun onCloseClicked()

    class Default(schedulers: SchedulerProvider, coroutines: CoroutineProvider) :
        BasePresenter<ConfirmDisablePaymentView>(schedulers, coroutines), ConfirmDisablePaymentPresenter {

        override fun onDisableClicked() {
            view?.finish(true)
        }

        override fun onCloseClicked() {
            view?.finish(false)
        }

    }
}

/*
 * Presenter for the manage-payment screen. On attach it either hands an already known payment to
 * the view or fetches it by id, showing a loading state while it waits. Claim and decline clicks
 * go straight back to the view's navigation methods.
 */
package com.norrino.pros.payment.payforall.manage

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.utilities.CoroutineProvider
import timber.log.Timber

interface ManagePaymentPresenter : MvpPresenter<ManagePaymentView> {
    fun setPayment(payment: PaymentV3)
    fun onClaimPaymentClicked()
    fun onDeclinePaymentClicked()

    class Default(
        scheduler: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val eventLogger: EventLogger,
        private val paymentManager: PaymentManager,
        private var payment: PaymentV3?,
        private val paymentId: String?
    ) : BasePresenter<ManagePaymentView>(scheduler, coroutines), ManagePaymentPresenter {
        override fun attachView(mvpView: ManagePaymentView) {
            super.attachView(mvpView)
            // A payment passed in, or one cached by an earlier fetch, is shown at once with no
            // network call; the !! is needed because a var property cannot be smart-cast. If both
            // payment and paymentId are null, nothing loads.
            if (payment != null) {
                setPayment(payment!!)
            } else if (paymentId != null) {
                view?.showLoading(true)
                // The fetch runs on the io scheduler and delivers on the ui scheduler, and the
                // subscription is kept in disposables.
                disposables.add(
                    paymentManager.getPayment(paymentId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            view?.showLoading(false)
                            // Caching the result means a later attachView takes the first branch
                            // and does not fetch again.
                            payment = it
                            setPayment(it)
                        }, {
                            // Errors are logged and the loading indicator is dismissed.
                            view?.showLoading(false)
                            Timber.e(it)
                        })
                )
            }
        }

        // Only forwards the payment to the view and leaves the cached payment field unchanged.
        override fun setPayment(payment: PaymentV3) {
            view?.onPaymentLoaded(payment)
        }

        override fun onClaimPaymentClicked() {
            view?.navigateToAddBank()
        }

        override fun onDeclinePaymentClicked() {
            view?.navigateToDeclinePayment()
        }
    }
}

/*
 * Runs the add-debit-card screen. It tracks the entered card, its postal code and the terms
 * checkbox, and enables the submit button only when all three pass. Input callbacks store the new
 * state and then revalidate. Submit asks the payment manager for a card token off the UI thread
 * and passes the result back to the view. After the business-info step returns, a constructor flag
 * chooses between an intro confirmation and finishing.
 */
package com.norrino.pros.payment.card

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.utilities.CoroutineProvider
import com.stripe.android.model.CardParams
import timber.log.Timber

interface EnterDebitCardPresenter : MvpPresenter<EnterDebitCardView> {
    fun onBackPressed()
    fun onCardInfoChanged(card: CardParams?)
    fun onTermsChecked(isChecked: Boolean)
    fun onTermsUrlClicked()
    fun onAddDebitCardButtonClicked()
    fun onReturnFromBusinessInfo()

    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val showIntroConfirmation: Boolean,
        private val paymentManager: PaymentManager,
        private val eventLogger: EventLogger
    ) : BasePresenter<EnterDebitCardView>(schedulers, coroutines), EnterDebitCardPresenter {

        private var card: CardParams? = null
        // Comes from the card's address and is empty when the card or address is missing.
        private var zip: String = ""
        private var termsChecked = false

        override fun attachView(mvpView: EnterDebitCardView) {
            super.attachView(mvpView)
            // Logged on every attach, so reattaching the same presenter counts another page view.
            eventLogger.onPageView("Mobile Payments Add Debit Card")
        }

        override fun onBackPressed() {
            eventLogger.event("Mobile Payments Add Debit Card: Back")
        }

        override fun onCardInfoChanged(card: CardParams?) {
            this.card = card
            // Derived again on each change, so clearing the card also clears the zip.
            this.zip = card?.address?.postalCode ?: ""
            this.validateFields()
        }

        override fun onTermsChecked(isChecked: Boolean) {
            if(isChecked) {
                eventLogger.event("Mobile Payments Add Debit Card: T&Cs Agreement")
            }
            // Stored before validating so validateFields sees the new value; only checking, not
            // unchecking, is logged.
            this.termsChecked = isChecked
            this.validateFields()
        }

        override fun onTermsUrlClicked() {
            eventLogger.event("Mobile Payments Add Debit Card: T&Cs Link")
        }

        override fun onAddDebitCardButtonClicked() {
            eventLogger.event("Mobile Payments Add Debit Card: Add Debit Card")
            this.validateDebitCard()
        }

        override fun onReturnFromBusinessInfo() {
            if (showIntroConfirmation) {
                view?.navigateToIntroConfirmation()
            } else {
                view?.finishOk()
            }
        }

        // The button is enabled only with a card, a five-digit zip and accepted terms
        private fun validateFields() {
            // With a card and accepted terms, "02139" enables the button; "02139-1234" has length
            // 10 and disables it.
            if (card == null || zip.length != 5 || !termsChecked) {
                view?.disableAddDebitCardButton()
            } else {
                view?.enableAddDebitCardButton()
            }
        }

        // Requires card to be set, which the button gating provides; card!! throws otherwise.
        // Retry calls this again with whatever card is current then.
        fun validateDebitCard() {
            addDisposable(
                paymentManager
                    .createDebitCardToken(card!!)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showLoading() }
                    .doOnTerminate { view?.hideLoading() }
                    .subscribe(
                        {
                            // Card is read again at success time, so an edit made during the
                            // request is what gets forwarded.
                            view?.navigateToEnterBusinessInfo(PaymentManager.PaymentMethodParams.DebitCard(card!!))
                        },
                        { error ->
                            Timber.e(error)
                            // An IllegalArgumentException is shown as a card-type error with no
                            // retry offered.
                            if (error is IllegalArgumentException) {
                                view?.informError(R.string.payment_debit_card_type_error)
                            } else {
                                // Any other failure offers a retry; cancel does nothing and leaves
                                // the form as it is.
                                view?.promptRetry(
                                    message = R.string.payment_debit_card_submit_error,
                                    onRetry = {
                                        validateDebitCard()
                                    }, onCancel = {})
                            }
                        }
                    )
            )
        }
    }
}

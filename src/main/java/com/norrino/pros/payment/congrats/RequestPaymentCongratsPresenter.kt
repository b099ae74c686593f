/*
 * Drives the confirmation screen shown after a payment request. On attach it logs a page view,
 * picks the message and button text from whether the consumer already has payment methods and
 * whether debit cards are enabled, plays the checkmark animation and records an analytics metric.
 * Every view call goes through the nullable view, so calls made after it is gone are skipped.
 * Close, back and the countdown each log an event and end in view.finish(), while generateQRCode
 * turns smsUrl into a bitmap when it is set.
 */
package com.norrino.pros.payment.congrats

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.payment.RequestPaymentConfirmScreenDisplayMetric
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.payment.PaymentMethodBottomSheet
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.di.ResourceProvider
import java.util.concurrent.TimeUnit

interface RequestPaymentCongratsPresenter : MvpPresenter<RequestPaymentCongratsView> {
    fun onAddPaymentMethodClicked()
    fun onCloseClicked()
    fun onBackPressed()
    fun generateQRCode(): Bitmap?

    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val consumerName: String,
        private val hasPaymentMethods: Boolean,
        private val isWinJobs: Boolean,
        private val eventLogger: EventLogger,
        private val paymentManager: PaymentManager,
        private val resourceProvider: ResourceProvider,
        private val appVersion: String,
        private val smsUrl: String?,
        private val appPropertyManager: AppPropertyManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BasePresenter<RequestPaymentCongratsView>(schedulers, coroutines), RequestPaymentCongratsPresenter {

        override fun attachView(mvpView: RequestPaymentCongratsView) {
            super.attachView(mvpView)

            eventLogger.onPageView(if (hasPaymentMethods) {
                "ObriDex Pay Onboarded Congratulations"
            } else {
                "ObriDex Pay Non-Onboarded Congratulations"
            })

            // Three cases pick the text. For example, with hasPaymentMethods false and debit cards
            // enabled, payment_congrats_add_method_formatstr is formatted with consumerName.
            val messageResId = if (hasPaymentMethods) {
                R.string.payment_congrats_let_you_know_formatstr
            } else if (paymentManager.isDebitCardEnabled()) {
                R.string.payment_congrats_add_method_formatstr
            } else {
                R.string.payment_congrats_add_bank_formatstr
            }
            view?.setMessage(resourceProvider.getString(messageResId, consumerName))
            // The button text follows only the debit-card flag, while its visibility follows
            // hasPaymentMethods.
            view?.setButtonText(if (paymentManager.isDebitCardEnabled()) R.string.payment_add_method else R.string.payment_add_bank_account)
            view?.setAddBankButtonVisible(!hasPaymentMethods)

            // The countdown starts only after the checkmark animation ends, and only when payment
            // methods exist. It runs for COUNTDOWN_DURATION_MILLIS, which is 5000.
            view?.animateCheckmark {
                if (hasPaymentMethods) {
                    // Closes automatically only when no QR code is shown
                    view?.startCountdown(COUNTDOWN_DURATION_MILLIS, {
                        if (smsUrl == null) {
                            onCloseCountdownFinished()
                        }
                    })
                }
            }

            // Sends the entity id and last payment type from PaymentManager, tagged with the
            // payment-request-success screen location.
            segmentAnalyticsLogger.log(RequestPaymentConfirmScreenDisplayMetric(
                paymentManager.entityId,
                paymentManager.lastPaymentType,
                AnalyticsScreenLocation.PAYMENT_REQUEST_SUCCESS.description
            ))
        }

        override fun onAddPaymentMethodClicked() {
            eventLogger.event("ObriDex Pay Non-Onboarded Congratulations: Add Bank Account")

            // True when appVersion is at least the minimum version read from the
            // DebitCardOnboardingMinVersion app property. It is handed to the sheet unchanged.
            val greaterOrEqual = VersionComparator().greaterOrEqual(appVersion,
                appPropertyManager.getMinVersion(AppProp.DebitCardOnboardingMinVersion))

            // RequestPaymentCongratsView extends PaymentMethodBottomSheetView, so this widening
            // exposes the sheet prompt on the same view.
            val sheetView: PaymentMethodBottomSheet.PaymentMethodBottomSheetView? = view
            if (paymentManager.isDebitCardEnabled()) {
                eventLogger.onPageView("Mobile Payments Method Action Sheet")
                // The three callbacks, in order, handle the debit card choice, cancel and the bank
                // account choice. Both navigations pass consumerName along.
                sheetView?.promptAddPaymentMethod(
                    R.string.payment_prompt_add,
                    greaterOrEqual,
                    {
                        eventLogger.event("Mobile Payments Method Action Sheet: Debit Card")
                        view?.navigateToAddDebitCard(consumerName)
                    },
                    {
                        eventLogger.event("Mobile Payments Method Action Sheet: Cancel")
                    },
                    {
                        eventLogger.event("Mobile Payments Method Action Sheet: Bank Account")
                        view?.navigateToAddBank(consumerName)
                    }
                )
            } else {
                // Without debit cards the sheet is skipped and bank setup opens directly.
                view?.navigateToAddBank(consumerName)
            }
        }

        override fun onCloseClicked() {
            eventLogger.event(if (hasPaymentMethods) {
                "ObriDex Pay Onboarded Congratulations: X"
            } else {
                "ObriDex Pay Non-Onboarded Congratulations: X"
            })

            finish()
        }

        // Logs the same event as the close button, so back and X look identical in the logs.
        override fun onBackPressed() {
            eventLogger.event(if (hasPaymentMethods) {
                "ObriDex Pay Onboarded Congratulations: X"
            } else {
                "ObriDex Pay Non-Onboarded Congratulations: X"
            })

            finish()
        }

        // Returns null when smsUrl is null. Otherwise it encodes smsUrl into a 300 by 300 QR
        // matrix and copies each cell into an RGB_565 bitmap, with set cells black and the rest
        // white.
        override fun generateQRCode(): Bitmap? {
            return smsUrl?.run {
               QRCodeWriter().encode(this, BarcodeFormat.QR_CODE, 300, 300)
            }?.run {
               Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).apply {
                   for (x in 0 until width) {
                       for (y in 0 until height) {
                           setPixel(x, y, if (get(x, y)) Color.BLACK else Color.WHITE)
                       }
                   }
               }
            }
        }

        // Runs from the countdown callback, and only when smsUrl is null.
        private fun onCloseCountdownFinished() {
            eventLogger.event(if (hasPaymentMethods) {
                "ObriDex Pay Onboarded Congratulations: Countdown Finished"
            } else {
                "ObriDex Pay Non-Onboarded Congratulations: Countdown Finished"
            })

            finish()
        }

        private fun finish() {
            view?.finish()
        }

        companion object {
            private val COUNTDOWN_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(5)
        }
    }
}

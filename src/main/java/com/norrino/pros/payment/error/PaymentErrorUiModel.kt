/*
 * Maps a payment error type string to the string resources shown for that error: its title,
 * description and primary button label. fromErrorType picks one of two singleton objects by exact
 * match and returns null for any other value, including null.
 */
package com.norrino.pros.payment.error

import androidx.annotation.StringRes
import com.norrino.pros.R

sealed class PaymentErrorUiModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val primaryCta: Int,
) {

    object FailedPayment : PaymentErrorUiModel(
        title = R.string.ol_accept_error_failed_payment_title,
        description = R.string.ol_accept_error_failed_payment_description,
        primaryCta = R.string.ol_accept_error_failed_payment_cta,
    )

    object AchPaymentFailure : PaymentErrorUiModel(
        title = R.string.ol_accept_error_ach_failure_title,
        description = R.string.ol_accept_error_ach_failure_description,
        primaryCta = R.string.ol_accept_error_ach_failure_cta,
    )

    companion object {

        fun fromErrorType(errorType: String?): PaymentErrorUiModel? {
            // Matching is case-sensitive, so "failed_payment" yields null.
            return when (errorType) {
                "FAILED_PAYMENT" -> FailedPayment
                "ACH_PAYMENT" -> AchPaymentFailure
                else -> null
            }
        }

    }
}

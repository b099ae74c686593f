/*
 * Offers a bottom sheet for choosing a bank account or a debit card as the payment method, and
 * logs analytics along the way. prompt checks the manager's debit-card flag. If it is set, prompt
 * hands the choice to the view and wraps each callback so it logs an event first; if not, it runs
 * fallback. show builds the sheet, then observes the view model's click and cancel events, and
 * clears the activity's subscribers after one of them is handled.
 */
package com.norrino.pros.payment

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.dialogs.HaBottomSheetDialogFragment
import com.norrino.pros.dialogs.HaBottomSheetViewModel
import com.norrino.pros.payment.manager.PaymentManager

object PaymentMethodBottomSheet {

    interface PaymentMethodBottomSheetView {
        fun promptAddPaymentMethod(@StringRes title: Int, allowDebitCard: Boolean, onDebitCard: () -> Unit, onCancel: () -> Unit, onBank: () -> Unit)
    }

    fun prompt(manager: PaymentManager,
               logger: EventLogger,
               view: PaymentMethodBottomSheetView?,
               @StringRes title: Int = R.string.payment_prompt_add,
               allowDebitCard: Boolean,
               onBank: () -> Unit = {},
               onDebitCard: () -> Unit = {},
               onCancel: () -> Unit = {},
               fallback: () -> Unit
    ) {
        // When debit cards are disabled, no page view is logged and only fallback runs. A null
        // view shows nothing, but the page view is still logged.
        if (manager.isDebitCardEnabled()) {
            logger.onPageView("Mobile Payments Method Action Sheet")
            view?.promptAddPaymentMethod(title = title, allowDebitCard = allowDebitCard,
                    onDebitCard = {
                        logger.event("Mobile Payments Method Action Sheet: Debit Card")
                        onDebitCard()
                    },
                    onCancel = {
                        logger.event("Mobile Payments Method Action Sheet: Cancel")
                        onCancel()
                    },
                    onBank = {
                        logger.event("Mobile Payments Method Action Sheet: Bank Account")
                        onBank()
                    })
        } else {
            fallback()
        }
    }

    @SuppressLint("RestrictedApi")
    fun show(activity: AppCompatActivity, bottomSheetViewModel: HaBottomSheetViewModel,
             tag: String,
             @StringRes title: Int,
             allowDebitCard: Boolean,
             onDebitCard: () -> Unit = {},
             onCancel: () -> Unit = {},
             onBank: () -> Unit = {}) {
        // A fragment already present under this tag means the sheet is showing, so return instead
        // of adding a second sheet and a second set of observers.
        if (activity.supportFragmentManager.findFragmentByTag(tag) != null) {
            return
        }

        HaBottomSheetDialogFragment.Builder()
                .title(activity.getString(title))
                .items(
                        if (allowDebitCard) {
                            listOf(
                                    HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank),
                                    HaBottomSheetDialogFragment.Item(R.string.payment_prompt_debit))
                        } else {
                            listOf(
                                    HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank)
                            )
                        }
                ).show(activity.supportFragmentManager, tag)

        // Index 0 picks the bank option. Any other index picks the debit card, and that item only
        // exists when allowDebitCard is true.
        bottomSheetViewModel.itemClicked.observe(activity, Observer {
            // item 0 is always the bank option
            if (it == 0) {
                onBank()
            } else {
                onDebitCard()
            }

            // After one click is handled, the view model's live-event subscribers for this
            // activity are cleared.
            bottomSheetViewModel.clearLiveEventsSubscribers(activity)
        })

        // Cancel uses the same pattern as item clicks: it runs onCancel, then clears the
        // subscribers.
        bottomSheetViewModel.cancelled.observe(activity, Observer {
            onCancel()
            bottomSheetViewModel.clearLiveEventsSubscribers(activity)
        })
    }
}

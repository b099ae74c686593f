/*
 * Lets the pro choose why a payment is declined and hands every decision to a presenter in an MVP
 * pairing, where the activity acts as the DeclinePaymentReasonView. The intent extras written by
 * createIntent are read once, in createPresenter, to build the presenter. After that, each radio
 * click sends its DeclinePaymentReason. The presenter drives the screen back through showLoading,
 * hideLoading, showConfirmDeclineDialog and promptRetry. The dialogs' buttons return control to
 * the presenter or to caller-supplied lambdas.
 */
package com.norrino.pros.payment.manager.decline_reason

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityDeclinePaymentReasonBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.manager.DeclinePaymentReason
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider

/**
 * Asks why the pro declines a payment; choosing a reason sends the decline, then a dialog offers
 * to call customer care or close the screen.
 */
class DeclinePaymentReasonActivity :
    ProsBasePresenterActivity<DeclinePaymentReasonView, DeclinePaymentReasonPresenter>(), DeclinePaymentReasonView {

    /**
     * Binds to the first child of the content frame, so it may only be read once the layout from
     * getContentViewLayoutId is in place; NONE skips locking because it is read only on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDeclinePaymentReasonBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun getContentViewLayoutId() = R.layout.activity_decline_payment_reason

    /**
     * The activity itself is the view the presenter calls.
     */
    override fun createView() = this

    /**
     * Missing string extras become empty strings, but a missing status stays null; a missing
     * amount reads as -1, the same value createIntent writes for a null amount.
     */
    override fun createPresenter(intent: Intent): DeclinePaymentReasonPresenter =
        PresenterFactory.getInstance().getDeclinePaymentReasonPresenter(
            PhoneProvider.DefaultPhoneProvider(this),
            ContextResourceProvider(this),
            intent.getStringExtra(PROJECT_PAYMENT_ID).orEmpty(),
            intent.getStringExtra(PROJECT_ID).orEmpty(),
            intent.getStringExtra(PAYMENT_TYPE).orEmpty(),
            intent.getStringExtra(PAYMENT_STATUS),
            intent.getIntExtra(TOTAL_COST_CENTS, -1)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.mainToolbar.root)
        showUpButton()
        // Each radio maps to exactly one reason, and a click sends the decline at once, with no
        // separate submit step.
        mapOf(
            binding.dontWantHARadio to DeclinePaymentReason.DONT_WANT_TO_USE_HA_PAY,
            binding.wrongCustomerRadio to DeclinePaymentReason.WRONG_CUSTOMER,
            binding.incorrectRadio to DeclinePaymentReason.INCORRECT_AMOUNT,
            binding.paidAnotherWayRadio to DeclinePaymentReason.CONSUMER_PAID_ANOTHER_WAY,
            binding.duplicatePaymentRadio to DeclinePaymentReason.DUPLICATE_PAYMENT,
            binding.otherRadio to DeclinePaymentReason.OTHER
        ).forEach { (radio, reason) ->
            radio.setOnClickListener { presenter.onDeclinePaymentClicked(reason) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow behaves exactly like the back button.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun showLoading() {
        showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    /**
     * Not cancelable, so the pro must choose OK or contact us; both answers go to the presenter.
     */
    override fun showConfirmDeclineDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.payment_decline_confirmation_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.onOkClicked() }
            .setNegativeButton(R.string.payment_decline_contact_us) { _, _ -> presenter.onContactUsClicked() }
            .show()
    }

    /**
     * The caller supplies the retry and cancel actions, so one dialog serves any failed step;
     * message is a string resource id and the dialog cannot be dismissed without choosing.
     */
    override fun promptRetry(message: Int, onRetry: () -> Unit, onCancel: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    /**
     * These keys are shared by createIntent and createPresenter; if only one side is renamed, the
     * getters silently fall back to empty, null or -1.
     */
    companion object {
        private const val PROJECT_PAYMENT_ID = "project_payment_id"
        private const val PROJECT_ID = "project_id"
        private const val PAYMENT_TYPE = "payment_type"
        private const val PAYMENT_STATUS = "payment_status"
        private const val TOTAL_COST_CENTS = "total_cost_cents"

        /**
         * A null amount is sent as -1, which the presenter reads as "no amount".
         */
        fun createIntent(
            context: Context,
            projectPaymentId: String,
            projectId: String,
            paymentType: String,
            paymentStatus: String? = null,
            amountOfPaymentDenominatedInCents: Int? = null
        ) = Intent(context, DeclinePaymentReasonActivity::class.java)
            .putExtra(PROJECT_PAYMENT_ID, projectPaymentId)
            .putExtra(PROJECT_ID, projectId)
            .putExtra(PAYMENT_TYPE, paymentType)
            .putExtra(PAYMENT_STATUS, paymentStatus)
            .putExtra(TOTAL_COST_CENTS, amountOfPaymentDenominatedInCents ?: -1)
    }
}

/*
 * Shows a screen for either one pending payment or several pending payments and lets the user add
 * a bank account or debit card to receive them. The companion builds the launching intents, and
 * createPresenter reads those extras back to pick single or multiple mode. After that the
 * presenter drives the screen through the view callbacks: the show methods, the prompts and the
 * navigate methods. Button clicks, back presses, bank or card entry results and bottom-sheet
 * choices go back to the presenter. Each payment-method prompt observes the shared bottom-sheet
 * view model and removes its observers after the first choice or cancel.
 */
package com.norrino.pros.payment.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityPaymentOnboardingBinding
import com.norrino.pros.dialogs.HaBottomSheetDialogFragment
import com.norrino.pros.dialogs.HaBottomSheetViewModel
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.bank.EnterBankAccountActivity
import com.norrino.pros.payment.card.EnterDebitCardActivity
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.payforall.main.RequestAndTrackPaymentsActivity
import com.norrino.pros.payment.payforall.manage.ManagePaymentActivity
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.visible

class PaymentOnboardingActivity : ProsBasePresenterActivity<PaymentOnboardingView, PaymentOnboardingPresenter>(), PaymentOnboardingView {

    /**
     * Extra keys shared by the intent builders and createPresenter, plus the fragment tag that
     * keeps only one bottom sheet open.
     */
    companion object {
        private const val UUID = "payment_uuid"
        private const val FIRST_NAME = "first_name"
        private const val LAST_INITIAL = "last_name"
        private const val AMOUNT = "amount"
        private const val FROM_PUSH = "from_push"
        private const val BOTTOM_SHEET_TAG = "single_cashout_bottom_sheet"

        /**
         * Sets all three string extras, so createPresenter picks single mode. The amount is passed
         * in cents.
         */
        fun createSinglePendingPaymentIntent(
            context: Context,
            paymentUUID: String,
            consumerFirstName: String,
            consumerLastInitial: String,
            amountCents: Long,
            fromPush: Boolean = false
        ): Intent {
            return Intent(context, PaymentOnboardingActivity::class.java)
                    .putExtra(FIRST_NAME, consumerFirstName)
                    .putExtra(LAST_INITIAL, consumerLastInitial)
                    .putExtra(AMOUNT, amountCents)
                    .putExtra(FROM_PUSH, fromPush)
                    .putExtra(UUID, paymentUUID)
        }

        /**
         * Leaves out the uuid and name extras, so createPresenter falls back to multiple mode with
         * the given total.
         */
        fun createMultiplePendingPaymentsIntent(
            context: Context,
            amount: Long,
            fromPush: Boolean = false
        ): Intent {
            return Intent(context, PaymentOnboardingActivity::class.java)
                    .putExtra(AMOUNT, amount)
                    .putExtra(FROM_PUSH, fromPush)
        }
    }

    /**
     * Binds to the first child of the content frame, so the layout must already be set as content
     * before first access. NONE means the lazy value has no locking.
     */
    val binding: ActivityPaymentOnboardingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentOnboardingBinding.bind((findViewById(android.R.id.content) as ViewGroup).getChildAt(0))
    }

    /**
     * Both launchers are registered as property initializers, which the Activity Result API
     * requires to happen before the activity starts. Only an OK result notifies the presenter, and
     * a cancelled entry is ignored.
     */
    private val enterBankAccountResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.isOk) presenter.onBankAccountAdded()
    }
    private val enterDebitCardResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.isOk) presenter.onDebitCardAdded()
    }

    private val bottomSheetViewModel: HaBottomSheetViewModel by viewModels()

    override fun createPresenter(intent: Intent): PaymentOnboardingPresenter {
        val uuid = intent.getStringExtra(UUID)
        val firstName = intent.getStringExtra(FIRST_NAME)
        val lastInitial = intent.getStringExtra(LAST_INITIAL)
        val amount = intent.getLongExtra(AMOUNT, 0)
        val fromPush = intent.getBooleanExtra(FROM_PUSH, false)
        // If any of the three strings is missing, the screen treats the launch as multiple
        // payments. For example, createMultiplePendingPaymentsIntent(ctx, 5000) yields
        // MultiplePayments(false, 5000). A missing amount defaults to 0.
        val paymentData = if (uuid == null || firstName == null || lastInitial == null) {
            PaymentOnboardingPresenter.PendingPaymentData.MultiplePayments(fromPush, amount)
        } else {
            PaymentOnboardingPresenter.PendingPaymentData.SinglePayment(uuid, firstName, lastInitial, amount, fromPush)
        }

        // The chosen payment data is handed to the presenter built by PresenterFactory.
        return PresenterFactory.getInstance().getPaymentOnboardingPresenter(paymentData)
    }

    override fun createView(): PaymentOnboardingView {
        return this
    }

    @LayoutRes
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_payment_onboarding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setListeners()
    }

    /**
     * Back does not call super, so it never finishes the activity directly. It takes the same
     * presenter path as the X button.
     */
    override fun onBackPressed() {
        presenter.onXClicked()
    }

    /**
     * Shows the single heading and amount and hides the multiple heading. The button and link
     * labels switch to their singular forms.
     */
    override fun showSingleAmount(name: String, amount: String) {
        binding.paymentOnboardingSingleHeading.text = getString(R.string.payment_onboarding_single_amount_formatstr, name)
        binding.paymentOnboardingSingleAmount.text = amount
        binding.paymentOnboardingSingleHeading.visible()
        binding.paymentOnboardingSingleAmount.visible()
        binding.paymentOnboardingMultipleHeading.gone()

        binding.paymentOnboardingCashOutButton.setText(R.string.payment_claim)
        binding.managePaymentsLink.text = getString(R.string.manage_payment)
    }

    override fun showMultiple(amount: String) {
        // The amount is placed into the format string first, and the result is then parsed as
        // HTML. Markup in the string resource is therefore rendered, not shown as text.
        binding.paymentOnboardingMultipleHeading.text = HtmlCompat.fromHtml(
                String.format(getString(R.string.payment_onboarding_multiple), amount),
                HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.paymentOnboardingMultipleHeading.visible()
        binding.paymentOnboardingSingleHeading.gone()
        binding.paymentOnboardingSingleAmount.gone()

        binding.paymentOnboardingCashOutButton.setText(R.string.payment_claim_multiple)
        binding.paymentOnboardingTitle.text = getString(R.string.payment_get_paid)
        binding.managePaymentsLink.text = getString(R.string.manage_payments)
    }

    override fun confirmRemind(onRemind: () -> Unit, onCancel: () -> Unit) {
        // The dialog is not cancelable, so it closes only through Remind or Cancel, and exactly
        // one callback runs.
        AlertDialog.Builder(this)
                .setTitle(R.string.payment_onboarding_remind_title)
                .setMessage(R.string.payment_onboarding_remind_message)
                .setCancelable(false)
                .setPositiveButton(R.string.remind_me) { _, _ -> onRemind() }
                .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
                .show()
    }

    override fun promptAddPaymentMethod(
        @StringRes title: Int,
        allowDebitCard: Boolean,
        onDebitCard: () -> Unit,
        onCancel: () -> Unit,
        onBank: () -> Unit
    ) {
        // Only one payment method sheet at a time
        if (supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) == null) {
            // With allowDebitCard false, only the bank item is listed. Position 1 then never
            // occurs.
            HaBottomSheetDialogFragment.Builder()
                    .title(getString(title))
                    .items(
                            if (allowDebitCard) listOf(
                                    HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank),
                                    HaBottomSheetDialogFragment.Item(R.string.payment_prompt_debit)
                            ) else listOf(HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank))
                    )
                    .show(supportFragmentManager, BOTTOM_SHEET_TAG)

            // Positions follow the item order above: 0 is bank and 1 is debit card. Both observers
            // are removed after either event fires, so a later prompt does not leave older
            // callbacks attached.
            bottomSheetViewModel.itemClicked.observe(this) { position ->
                when (position) {
                    0 -> onBank()
                    1 -> onDebitCard()
                }
                bottomSheetViewModel.itemClicked.removeObservers(this)
                bottomSheetViewModel.cancelled.removeObservers(this)
            }
            // Cancel also removes both observers, so each prompt ends after one outcome.
            bottomSheetViewModel.cancelled.observe(this) {
                onCancel()
                bottomSheetViewModel.itemClicked.removeObservers(this)
                bottomSheetViewModel.cancelled.removeObservers(this)
            }
        }
    }

    override fun navigateToBankAccountEntry() {
        enterBankAccountResult.launch(EnterBankAccountActivity.createIntent(this))
    }

    override fun navigateToDebitCardEntry() {
        enterDebitCardResult.launch(EnterDebitCardActivity.createIntent(this))
    }

    override fun navigateToConfirmation() {
        // Starts the confirmation screen and then finishes this one through finishOk, so back from
        // the confirmation does not return here.
        startActivity(PaymentOnboardingConfirmationActivity.createIntent(this))
        finishOk()
    }

    override fun navigateToTrackPayments() {
        startActivity(RequestAndTrackPaymentsActivity.createTrackPaymentsIntent(this))
    }

    override fun navigateToManagePayment(payment: PaymentV3) {
        startActivity(ManagePaymentActivity.createIntent(this, payment))
    }

    override fun showLoading() {
        showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    // ----- Event Listeners ----------

    private fun setListeners() {
        // Each control only forwards to the presenter, which decides what happens next.
        binding.paymentOnboardingCashOutButton.setOnClickListener { presenter.onCashOutClicked() }
        binding.paymentOnboardingX.setOnClickListener { presenter.onXClicked() }
        binding.managePaymentsLink.setOnClickListener { presenter.onManagePaymentsClicked() }
    }
}

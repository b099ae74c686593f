/*
 * Shows a pro's current payment method and whether payments are enabled, acting as the passive
 * view for PaymentSettingsPresenter. Clicks are forwarded to the presenter, which calls back into
 * the view methods to swap between the empty and method layouts, toggle the enable and disable
 * buttons, open dialogs or launch entry screens. Results from the bank, debit card and
 * disable-confirmation screens return through activity result launchers and reach the presenter.
 * Choices in the add-method bottom sheet arrive through the shared HaBottomSheetViewModel instead
 * of direct callbacks.
 */
package com.norrino.pros.payment.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityPaymentSettingsBinding
import com.norrino.pros.dialogs.HaBottomSheetDialogFragment
import com.norrino.pros.dialogs.HaBottomSheetViewModel
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.bank.EnterBankAccountActivity
import com.norrino.pros.payment.card.EnterDebitCardActivity
import com.norrino.pros.payment.model.PaymentMethod
import com.norrino.pros.payment.model.PaymentMethodType
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class PaymentSettingsActivity :
    ProsBaseBottomNavPresenterActivity<PaymentSettingsView, PaymentSettingsPresenter>(),
    PaymentSettingsView {

    /**
     * Launchers are registered as fields so registration happens during construction, before the
     * activity is started, which the Activity Result API requires. A non-ok result here is
     * ignored, leaving the presenter's state untouched.
     */
    private val bankAccountResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.isOk) {
            presenter.onBankAccountAdded()
        }
    }

    private val debitCardResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.isOk) {
            presenter.onDebitCardAdded()
        }
    }

    /**
     * Unlike the add launchers, a non-ok result (back press or cancel) is reported as a
     * cancellation, so the presenter always hears back about a disable request.
     */
    private val disablePaymentResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.isOk) {
            presenter.onConfirmDisablePayments()
        } else {
            presenter.onCancelDisablePayments()
        }
    }

    /**
     * Activity-scoped; its itemClicked and cancelled LiveData are observed only while an
     * add-method sheet is pending.
     */
    private val bottomSheetViewModel: HaBottomSheetViewModel by viewModels()

    /**
     * Binds to the first child of R.id.container rather than inflating, so that child must already
     * exist when first accessed. NONE mode skips locking and assumes main-thread access.
     */
    private val binding: ActivityPaymentSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentSettingsBinding.bind(
            findViewById<ViewGroup>(R.id.container).getChildAt(0)
        )
    }

    override val innerContentViewLayoutId = R.layout.activity_payment_settings

    override fun createView(): PaymentSettingsActivity = this

    override fun createPresenter(intent: Intent) = PresenterFactory.getInstance().getPaymentSettingsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUpButton()
        setClickListeners()
    }

    override fun showLoading() {
        showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun showEmpty(showAddButton: Boolean) {
        binding.paymentSettingsEmpty.visible()
        binding.paymentSettingsMethods.gone()
        binding.paymentSettingsEmptyAdd.visibleIf(showAddButton, true)
        // Clickability follows showAddButton as well, so a hidden add button cannot still trigger
        // onAddPaymentMethodClicked.
        binding.paymentSettingsEmptyAdd.isClickable = showAddButton
    }

    override fun showPaymentMethod(paymentMethod: PaymentMethod) {
        binding.paymentSettingsEmpty.gone()
        binding.paymentSettingsMethods.visible()

        // Any type other than BankAccount or DebitCard falls back to R.string.other.
        // lastFourDigits is still passed as a format argument and is simply unused if that string
        // has no placeholder.
        val formatResource = when (paymentMethod.type) {
            PaymentMethodType.BankAccount -> R.string.payment_settings_method_bank_formatstr
            PaymentMethodType.DebitCard -> R.string.payment_settings_method_debit_formatstr
            else -> R.string.other
        }

        binding.paymentSettingsMethodLabel.text = getString(formatResource, paymentMethod.lastFourDigits)
    }

    override fun showEnablePaymentsButton() {
        binding.paymentSettingsEnable.visible()
        binding.paymentSettingsDisable.gone()
    }

    override fun showDisablePaymentsButton() {
        binding.paymentSettingsEnable.gone()
        binding.paymentSettingsDisable.visible()
    }

    override fun confirmDisablePayments() {
        disablePaymentResult.launch(ConfirmDisablePaymentActivity.createIntent(this))
    }

    /**
     * Non-cancelable, so the dialog closes only through one of the buttons and exactly one of
     * onRetry or onCancel runs.
     */
    override fun promptRetry(@StringRes message: Int, onRetry: () -> Unit, onCancel: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    override fun promptAddPaymentMethod(@StringRes title: Int, allowDebitCard: Boolean, onDebitCard: () -> Unit, onCancel: () -> Unit, onBank: () -> Unit) {
        // Only one payment method sheet may be shown at a time
        if (supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) == null) {
            // Item order matters: position 0 is always bank and position 1 is debit card, matching
            // the when in the itemClicked observer.
            val items = if (allowDebitCard) {
                listOf(
                    HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank),
                    HaBottomSheetDialogFragment.Item(R.string.payment_prompt_debit)
                )
            } else {
                listOf(HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank))
            }
            HaBottomSheetDialogFragment.Builder()
                .title(getString(title))
                .items(items)
                .show(supportFragmentManager, BOTTOM_SHEET_TAG)

            // Observers are attached only when a new sheet is shown, so they never stack. Each one
            // removes both observers on its first event, so later sheets cannot fire stale
            // callbacks. Positions other than 0 or 1 are ignored.
            bottomSheetViewModel.itemClicked.observe(this) { position ->
                bottomSheetViewModel.itemClicked.removeObservers(this)
                bottomSheetViewModel.cancelled.removeObservers(this)
                when (position) {
                    0 -> onBank()
                    1 -> onDebitCard()
                }
            }
            // A dismissed sheet clears both observers the same way, so onCancel and a selection
            // callback never both run for one prompt.
            bottomSheetViewModel.cancelled.observe(this) {
                bottomSheetViewModel.itemClicked.removeObservers(this)
                bottomSheetViewModel.cancelled.removeObservers(this)
                onCancel()
            }
        }
    }

    override fun navigateToBankAcountEntry() {
        bankAccountResult.launch(EnterBankAccountActivity.createIntent(this))
    }

    override fun navigateToDebitCardEntry() {
        debitCardResult.launch(EnterDebitCardActivity.createIntent(this))
    }

    /**
     * The only button closes this screen by acting as a back press, because payment settings are
     * unusable for an unapproved pro.
     */
    override fun showNotApprovedMessage() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setCancelable(false)
            .setMessage(R.string.pro_not_approved_error_message)
            .setPositiveButton(R.string.close) { _, _ -> onBackPressed() }
            .show()
    }

    /**
     * Called from onCreate after super.onCreate, so the binding can find its content view; every
     * button only forwards to the presenter.
     */
    private fun setClickListeners() {
        binding.paymentSettingsEmptyAdd.setOnClickListener { presenter.onAddPaymentMethodClicked() }
        binding.paymentSettingsMethodEdit.setOnClickListener { presenter.onEditPaymentMethodClicked() }
        binding.paymentSettingsEnable.setOnClickListener { presenter.onEnablePaymentsClicked() }
        binding.paymentSettingsDisable.setOnClickListener { presenter.onDisablePaymentsClicked() }
    }

    companion object {
        /**
         * Used both to show the sheet and to detect one already showing, which keeps prompts from
         * duplicating.
         */
        private const val BOTTOM_SHEET_TAG = "payment_settings_bottom_sheet"

        fun createIntent(context: Context): Intent =
            Intent(context, PaymentSettingsActivity::class.java)
    }
}

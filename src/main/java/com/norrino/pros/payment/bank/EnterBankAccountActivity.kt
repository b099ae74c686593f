/*
 * Collects a bank routing number, an account number with its confirmation and a terms checkbox,
 * and sends every edit and click to EnterBankAccountPresenter. The presenter answers through the
 * view methods here: it sets field errors, enables the add button, shows loading or retry dialogs
 * and navigates. The activity is both the presenter's host and its view. When the presenter asks
 * for business info, that screen is launched for a result, and an OK return is reported back. The
 * last step finishes this screen and opens the onboarding confirmation with the consumer name
 * extra.
 */
package com.norrino.pros.payment.bank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityEnterBankAccountBinding
import com.norrino.pros.dialogs.DialogUtils
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.businessinfo.EnterBusinessInfoActivity
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.onboarding.PaymentOnboardingConfirmationActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.afterTextChanged
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.onUrlClicked
import com.norrino.pros.utilities.kotlinextensions.setHtmlText
import kotlin.LazyThreadSafetyMode

class EnterBankAccountActivity :
    ProsBasePresenterActivity<EnterBankAccountView, EnterBankAccountPresenter>(),
    EnterBankAccountView {

    /**
     * The binding wraps the first child of the content frame, so it must not be read before
     * super.onCreate has inflated getContentViewLayoutId. It uses no locking because it is only
     * read from UI callbacks here.
     */
    private val binding: ActivityEnterBankAccountBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEnterBankAccountBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. A cancelled or non-OK return is ignored.
     */
    private val businessInfoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.isOk) presenter.onReturnFromBusinessInfo()
        }

    /**
     * The first argument is always true. The second comes from the SHOW_INFO_DIALOG extra and is
     * false when the extra is missing or null.
     */
    override fun createPresenter(intent: Intent): EnterBankAccountPresenter {
        return PresenterFactory.getInstance().getEnterBankAccountPresenter(
            true,
            intent.getBooleanExtra(SHOW_INFO_DIALOG, false),
            ContextResourceProvider(this)
        )
    }

    override fun createView(): EnterBankAccountView {
        return this
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_enter_bank_account
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUpButton()
        setSupportActionBar(findViewById(R.id.main_toolbar))
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.paymentAddBankTerms.setHtmlText(R.string.enter_bank_account_disclaimer)
        binding.paymentAddBankTerms.onUrlClicked {
            presenter.onTermsUrlClicked()
        }

        // The disclaimer gets the same HTML text and link handler as the terms checkbox, then is
        // hidden at once.
        binding.disclaimer.setHtmlText(R.string.enter_bank_account_disclaimer)
        binding.disclaimer.onUrlClicked {
            presenter.onTermsUrlClicked()
        }
        binding.disclaimer.gone()

        setListeners()
    }

    /**
     * The presenter is told first, while the activity is still running. Super then closes the
     * screen as usual.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
        super.onBackPressed()
    }

    override fun showLoading() {
        showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun showRoutingNumberError(message: String) {
        binding.paymentAddBankRoutingInput.error = message
    }

    override fun dismissRoutingNumberError() {
        binding.paymentAddBankRoutingInput.error = null
    }

    override fun showAccountNumberError(message: String) {
        binding.paymentAddBankAccountInput.error = message
    }

    override fun dismissAccountNumberError() {
        binding.paymentAddBankAccountInput.error = null
    }

    override fun showConfirmAccountNumberError() {
        binding.paymentAddBankConfirmAccountInput.error =
            getString(R.string.payment_bank_account_error_number_match)
    }

    override fun dismissConfirmAccountNumberError() {
        binding.paymentAddBankConfirmAccountInput.error = null
    }

    override fun enableAddBankAccountButton() {
        binding.paymentAddBankButton.isEnabled = true
    }

    override fun disableAddBankAccountButton() {
        binding.paymentAddBankButton.isEnabled = false
    }

    /**
     * Because the dialog is not cancelable, back presses and outside touches can't dismiss it, so
     * the user leaves it through either the retry or the cancel button.
     */
    override fun promptRetry(
        @StringRes message: Int,
        onRetry: () -> Unit,
        onCancel: () -> Unit
    ) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ ->
                onRetry()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                onCancel()
            }
            .show()
    }

    override fun navigateToEnterBusinessInfo(params: PaymentManager.PaymentMethodParams) {
        businessInfoResult.launch(EnterBusinessInfoActivity.createIntent(this, params))
    }

    override fun navigateToIntroConfirmation() {
        // Finishing with OK first hands the caller a success result and takes this screen off the
        // back stack before the confirmation opens. The name is null when createIntent got none.
        finishOk()
        startActivity(
            PaymentOnboardingConfirmationActivity.createIntent(
                context = this,
                consumerName = intent.getStringExtra(NAME)
            )
        )
    }

    override fun showVerifyBankInfoDialog(callback: DialogUtils.VerifyBankInfoDialogCallback) {
        // onShowDialog is called before the dialog appears. The reminder action also calls
        // onBackPressed, which notifies the presenter a second time and closes the screen.
        callback.onShowDialog()
        DialogUtils.showVerifyBankInfoDialog(
            this,
            supportFragmentManager,
            onVerifyInfoAction = { callback.onClickVerifyInfoBtn() },
            onReminderAction = { callback.onClickReminderBtn(); onBackPressed() },
            onCloseAction = { callback.onClickCloseBtn() }
        )
    }

    private fun setListeners() {
        // Each watcher sends the field's whole current text, so the presenter checks the full
        // value on every change, not just the last keystroke.
        with(binding) {
            paymentAddBankRouting.afterTextChanged {
                presenter.onRoutingNumberChanged(it.toString())
            }

            paymentAddBankAccount.afterTextChanged {
                presenter.onAccountNumberChanged(it.toString())
            }

            paymentAddBankConfirmAccount.afterTextChanged {
                presenter.onConfirmAccountNumberChanged(it.toString())
            }

            paymentAddBankTerms.setOnCheckedChangeListener { _, isChecked ->
                presenter.onTermsChecked(isChecked)
            }

            paymentAddBankButton.setOnClickListener {
                presenter.onAddBankAccountButtonClicked()
            }
        }
    }

    companion object {

        const val SHOW_INFO_DIALOG = "showInfoDialog"
        private const val NAME = "consumerName"

        /**
         * A null showInfoDialog is stored as a null extra, and getBooleanExtra in createPresenter
         * reads it back as false.
         */
        fun createIntent(
            context: Context,
            consumerName: String? = null,
            showInfoDialog: Boolean? = false
        ): Intent {
            return Intent(context, EnterBankAccountActivity::class.java)
                .putExtra(NAME, consumerName)
                .putExtra(SHOW_INFO_DIALOG, showInfoDialog)
        }
    }
}

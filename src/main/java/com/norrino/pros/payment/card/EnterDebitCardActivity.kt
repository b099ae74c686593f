/*
 * Screen that collects debit-card details and acceptance of the terms. It forwards every
 * card-field edit, terms toggle and button press to its presenter, which drives the screen through
 * the view methods: enabling the add button, showing errors or retry prompts, and navigating.
 * Business-info entry runs as a launched activity, and only a successful result is reported back
 * to the presenter. The optional consumer name passed in the launching intent is handed on to the
 * onboarding confirmation screen.
 */
package com.norrino.pros.payment.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityEnterDebitCardBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.businessinfo.EnterBusinessInfoActivity
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.onboarding.PaymentOnboardingConfirmationActivity
import com.norrino.pros.utilities.StubTextWatcher
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.onUrlClicked
import com.norrino.pros.utilities.kotlinextensions.setHtmlText
import com.norrino.pros.utilities.kotlinextensions.showSoftKeyboard

class EnterDebitCardActivity : ProsBasePresenterActivity<EnterDebitCardView, EnterDebitCardPresenter>(),
    EnterDebitCardView {

    companion object {
        /**
         * createIntent stores the consumer name under this key, and navigateToIntroConfirmation
         * reads it back. The value may be null.
         */
        private const val NAME = "consumerName"

        fun createIntent(context: Context, consumerName: String? = null): Intent =
            Intent(context, EnterDebitCardActivity::class.java)
                .putExtra(NAME, consumerName)
    }

    override fun createView(): EnterDebitCardActivity = this

    /**
     * The launcher is registered as a property initializer so that it exists before the activity
     * starts, which AndroidX requires. Results that are not OK, such as the user backing out,
     * leave the presenter untouched.
     */
    private val businessInfoResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.isOk) {
            presenter.onReturnFromBusinessInfo()
        }
    }

    override fun createPresenter(intent: Intent) = PresenterFactory.getInstance().getEnterDebitCardPresenter(true)

    override fun getContentViewLayoutId() = R.layout.activity_enter_debit_card

    /**
     * The binding reads the first child of the content frame. It must therefore be touched only
     * after the layout from getContentViewLayoutId is in place, and onCreate first uses it after
     * super.onCreate.
     */
    private val binding: ActivityEnterDebitCardBinding by lazy(LazyThreadSafetyMode.NONE) {
        val viewToBind = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        ActivityEnterDebitCardBinding.bind(viewToBind)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUpButton()

        binding.paymentAddDebitCardTerms.setHtmlText(R.string.payment_agree_terms_conditions)

        binding.paymentAddDebitCardTerms.onUrlClicked { presenter.onTermsUrlClicked() }

        setListeners()

        // Show on-screen keyboard a little bit after the page is displayed
        binding.paymentAddDebitCardInput.postDelayed({
            showSoftKeyboard()
        }, 500)
    }

    override fun onBackPressed() {
        // The presenter logs or reacts first, and then the default handling closes the screen.
        presenter.onBackPressed()

        super.onBackPressed()
    }

    override fun showLoading() {
        showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun enableAddDebitCardButton() {
        binding.paymentAddDebitCardButton.isEnabled = true
    }

    override fun disableAddDebitCardButton() {
        binding.paymentAddDebitCardButton.isEnabled = false
    }

    /**
     * The message is a string resource ID. The dialog cannot be cancelled and closes only through
     * OK, which has no action.
     */
    override fun informError(message: Int) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Because the dialog cannot be cancelled, the user has to choose Retry or Cancel, so one of
     * the two callbacks runs when it is dismissed by a button.
     */
    override fun promptRetry(message: Int, onRetry: () -> Unit, onCancel: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    override fun navigateToEnterBusinessInfo(paymentMethodParams: PaymentManager.PaymentMethodParams) {
        businessInfoResult.launch(EnterBusinessInfoActivity.createIntent(this, paymentMethodParams))
    }

    override fun navigateToIntroConfirmation() {
        // This screen is closed through finishOk before the confirmation screen opens. The name
        // forwarded to that screen comes from this activity's launching intent and may be null.
        finishOk()

        startActivity(
            PaymentOnboardingConfirmationActivity.createIntent(
                context = this,
                consumerName = intent.getStringExtra(NAME)
            )
        )
    }

    private fun setListeners() {
        // All four card fields share one watcher. Any edit sends the complete current cardParams,
        // so the presenter re-checks the whole card each time.
        val watcher = object : StubTextWatcher {
            override fun afterTextChanged(editable: Editable) {
                presenter.onCardInfoChanged(binding.paymentAddDebitCardInput.cardParams)
            }
        }

        binding.paymentAddDebitCardInput.apply {
            setCardNumberTextWatcher(watcher)
            setExpiryDateTextWatcher(watcher)
            setCvcNumberTextWatcher(watcher)
            setPostalCodeTextWatcher(watcher)
        }

        // The checked state of the terms control is forwarded on every change, so the presenter
        // can gate the add button on acceptance.
        binding.paymentAddDebitCardTerms.setOnCheckedChangeListener { _, isChecked ->
            presenter.onTermsChecked(isChecked)
        }

        binding.paymentAddDebitCardButton.setOnClickListener {
            presenter.onAddDebitCardButtonClicked()
        }
    }
}

/*
 * Shows the screen that confirms payment onboarding. It forwards the done and close clicks and the
 * back press to a presenter, and it renders whatever the presenter requests. The consumer name
 * travels from createIntent through an intent extra and reaches the presenter when the presenter
 * is built. The presenter then shows the message and starts the auto-close countdown. The binding
 * looks up the layout's root view lazily, so it must not be touched before the content view
 * exists.
 */
package com.norrino.pros.payment.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityPaymentOnboardingConfirmationBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.visible

class PaymentOnboardingConfirmationActivity : ProsBasePresenterActivity<PaymentOnboardingConfirmationView,
    PaymentOnboardingConfirmationPresenter>(), PaymentOnboardingConfirmationView {

    /**
     * The binding wraps the first child of the android.R.id.content frame, so it resolves only
     * once the layout is inflated. NONE skips synchronization, which fits access from main-thread
     * callbacks.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentOnboardingConfirmationBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_payment_onboarding_confirmation
    }

    override fun createView(): PaymentOnboardingConfirmationView {
        return this
    }

    override fun createPresenter(intent: Intent): PaymentOnboardingConfirmationPresenter {
        return PresenterFactory
            .getInstance()
            .getPaymentOnboardingConfirmationPresenter(
                ContextResourceProvider(this),
                intent.getStringExtra(CONS_NAME)
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs before the binding is used, so the layout is in place when the first
        // child is looked up.
        super.onCreate(savedInstanceState)

        binding.paymentOnboardingConfirmationDoneButton.setOnClickListener { presenter.onDoneClicked() }
        binding.paymentOnboardingConfirmationCloseButton.setOnClickListener { presenter.onCloseClicked() }
    }

    //// PaymentOnboardingConfirmationView ////

    override fun showMessage(message: String) {
        binding.paymentOnboardingConfirmationMessage.text = message
        binding.paymentOnboardingConfirmationMessage.visible()
    }

    /**
     * The close button runs the countdown itself, and onComplete is called when it reaches the end
     * of durationMillis.
     */
    override fun startCountdown(durationMillis: Long, onComplete: () -> Unit) {
        binding.paymentOnboardingConfirmationCloseButton.startCountdown(
            this,
            durationMillis,
            onComplete
        )
    }

    /**
     * super is not called, so the presenter decides what back does; here that is logging and then
     * finish().
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        private const val CONS_NAME = "consumerName"

        fun createIntent(
            context: Context,
            consumerName: String? = null
        ): Intent {
            // putExtra with a null String still stores the key, and reading it back yields null.
            return Intent(context, PaymentOnboardingConfirmationActivity::class.java)
                .putExtra(CONS_NAME, consumerName)
        }
    }
}

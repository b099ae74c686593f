/*
 * Shows the confirmation screen after a payment request: an animated checkmark, a message, an
 * optional QR code and a prompt to add a payment method. The activity is a passive view. Clicks,
 * back presses and intent extras go to the presenter, which calls back through the view methods to
 * set text and visibility, start the close countdown, animate, prompt or navigate. Choices made in
 * the bottom sheet come back through LiveData on a shared HaBottomSheetViewModel, observed only
 * while a sheet is open.
 */
package com.norrino.pros.payment.congrats

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityRequestPaymentCongratsBinding
import com.norrino.pros.dialogs.HaBottomSheetDialogFragment
import com.norrino.pros.dialogs.HaBottomSheetViewModel
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.bank.EnterBankAccountActivity
import com.norrino.pros.payment.card.EnterDebitCardActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import kotlin.LazyThreadSafetyMode

class RequestPaymentCongratsActivity : ProsBasePresenterActivity<RequestPaymentCongratsView, RequestPaymentCongratsPresenter>(), RequestPaymentCongratsView {

    companion object {
        private const val BOTTOM_SHEET_TAG = "ADD_PAYMENT_METHOD_BOTTOM_SHEET"
        private const val HAS_PAYMENT_METHODS = "hasPaymentMethods"
        private const val IS_WIN_JOBS = "isWinJobs"
        private const val NAME = "name"
        private const val SMS_URL = "smsUrl"

        /**
         * The extra keys written here are read back in createPresenter, so both places must use
         * the same constants; smsUrl may be null and is passed through as is.
         */
        fun createIntent(context: Context, consumerName: String, hasPaymentMethods: Boolean, isWinJobs: Boolean, smsUrl: String?): Intent =
                Intent(context, RequestPaymentCongratsActivity::class.java)
                        .putExtra(NAME, consumerName)
                        .putExtra(HAS_PAYMENT_METHODS, hasPaymentMethods)
                        .putExtra(IS_WIN_JOBS, isWinJobs)
                        .putExtra(SMS_URL, smsUrl)
    }

    override fun createView() = this

    /**
     * Binds to the first child of the content view, so it is valid only after the base class has
     * inflated getContentViewLayoutId; NONE skips locking because views are touched only on the
     * main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRequestPaymentCongratsBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    override fun getContentViewLayoutId() = R.layout.activity_request_payment_congrats

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.requestPaymentCongratsAddPaymentMethodButton.setOnClickListener { presenter.onAddPaymentMethodClicked() }
        binding.requestPaymentCongratsCloseButton.setOnClickListener { presenter.onCloseClicked() }
        // The QR container is made visible only when the presenter returns a bitmap; a null result
        // leaves it as the layout declares it.
        presenter.generateQRCode()?.let { qrCodeBitmap ->
            binding.qrCodeContainer.visible()
            binding.qrCodeImage.setImageBitmap(qrCodeBitmap)
        }
    }

    /**
     * super is not called, so the presenter alone decides whether and how the screen closes.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun setMessage(message: String) {
        binding.requestPaymentCongratsMessage.text = message
    }

    override fun setButtonText(text: Int) {
        binding.requestPaymentCongratsAddPaymentMethodButton.setText(text)
    }

    override fun setAddBankButtonVisible(visible: Boolean) {
        binding.requestPaymentCongratsAddPaymentMethodButton.visibleIf(visible)
    }

    override fun startCountdown(durationMillis: Long, onComplete: () -> Unit) {
        binding.requestPaymentCongratsCloseButton.startCountdown(this, durationMillis, onComplete)
    }

    override fun navigateToAddBank(consumerName: String) {
        startActivity(EnterBankAccountActivity.createIntent(this, consumerName))
        // Finishing removes this screen, so pressing back on the add-payment screen does not
        // return here.
        finish()
    }

    override fun navigateToAddDebitCard(consumerName: String) {
        startActivity(EnterDebitCardActivity.createIntent(this, consumerName))
        finish()
    }

    override fun animateCheckmark(onAnimationEnd: () -> Unit) {
        // The cast throws ClassCastException if the image's drawable is not an
        // AnimatedVectorDrawable.
        val drawable = binding.requestPaymentCongratsImageCircle.drawable as AnimatedVectorDrawable
        drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                // Once the checkmark finishes, these views fade to full opacity over 500 ms.
                val viewsToAnimate = arrayOf(binding.requestPaymentCongratsAddPaymentMethodButton,
                        binding.requestPaymentCongratsMessage,
                        binding.requestPaymentCongratsHeader,
                        binding.requestPaymentCongratsCloseButton,
                        binding.qrCodeContainer)

                viewsToAnimate.forEach {
                    it.animate()
                            .setDuration(500)
                            .alpha(1f)
                            .start()
                }
                // The 500 ms delay matches the fade duration, so onAnimationEnd runs after the
                // fade has completed.
                Handler().postDelayed({
                    onAnimationEnd()
                }, 500)
            }
        })
        drawable.start()
    }

    /**
     * Scoped to this activity, so it outlives the sheet fragment and keeps its LiveData across
     * configuration changes.
     */
    private val bottomSheetViewModel: HaBottomSheetViewModel by viewModels()

    override fun promptAddPaymentMethod(title: Int, allowDebitCard: Boolean, onDebitCard: () -> Unit, onCancel: () -> Unit, onBank: () -> Unit) {
        // Only one payment method sheet may be shown at a time
        if (supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) == null) {
            // With allowDebitCard false the sheet lists only the bank option, so only onBank or
            // onCancel can follow.
            HaBottomSheetDialogFragment.Builder()
                    .title(getString(title))
                    .items(if (allowDebitCard)
                        listOf(HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank),
                                HaBottomSheetDialogFragment.Item(R.string.payment_prompt_debit))
                    else
                        listOf(HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank)))
                    .show(supportFragmentManager, BOTTOM_SHEET_TAG)
            // Each observer removes both observers before calling back, so each sheet yields
            // exactly one of onDebitCard, onBank or onCancel, and the next sheet starts with no
            // stale observers.
            bottomSheetViewModel.itemClicked.observe(this, Observer { item ->
                bottomSheetViewModel.itemClicked.removeObservers(this)
                bottomSheetViewModel.cancelled.removeObservers(this)
                // Any item other than the debit string, including the bank item, leads to onBank.
                if (item == R.string.payment_prompt_debit) onDebitCard() else onBank()
            })
            bottomSheetViewModel.cancelled.observe(this, Observer {
                bottomSheetViewModel.itemClicked.removeObservers(this)
                bottomSheetViewModel.cancelled.removeObservers(this)
                onCancel()
            })
        }
    }

    /**
     * A missing name becomes an empty string, missing booleans become false, and a missing smsUrl
     * stays null.
     */
    override fun createPresenter(intent: Intent): RequestPaymentCongratsPresenter =
            PresenterFactory.getInstance().getRequestPaymentCongratsPresenter(
                    consumerName = intent.getStringExtra(NAME) ?: "",
                    hasPaymentMethods = intent.getBooleanExtra(HAS_PAYMENT_METHODS, false),
                    isWinJobs = intent.getBooleanExtra(IS_WIN_JOBS, false),
                    smsUrl = intent.getStringExtra(SMS_URL),
                    resourceProvider = ContextResourceProvider(this)
            )
}

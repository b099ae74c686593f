/*
 * Shows a how-to overlay whose two close controls hand their clicks to a presenter obtained from
 * PresenterFactory. The presenter logs the tap and then calls finish through the view interface
 * that this activity implements. Back presses do nothing, so those two controls are the only way
 * to leave.
 */
package com.norrino.pros.payment.howto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityPaymentHowtoBinding
import com.norrino.pros.mvp.PresenterFactory

class PaymentsHowToActivity : ProsBasePresenterActivity<PaymentsHowToView, PaymentsHowToPresenter>(),
        PaymentsHowToView {

    /**
     * Binds to the first child of the content frame, so it can only be read once the layout is in
     * place, which is why onCreate uses it after super.onCreate. NONE skips locking because the
     * shown code touches it only from onCreate.
     */
    val binding: ActivityPaymentHowtoBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentHowtoBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_payment_howto
    }

    override fun createPresenter(intent: Intent): PaymentsHowToPresenter {
        return PresenterFactory.getInstance().getPaymentsHowToPresenter()
    }

    override fun createView(): PaymentsHowToActivity {
        return this
    }

    /**
     * Back presses are ignored, so the overlay can only be closed
     * with its close controls.
     */
    override fun onBackPressed() {}

    companion object {
        fun createIntent(context: Context) = Intent(context, PaymentsHowToActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.paymentsHowToCloseX.setOnClickListener { presenter.onX() }
        binding.paymentsHowToCloseButton.setOnClickListener { presenter.onClose() }
    }
}

/*
 * Shows a screen asking the user to confirm disabling payments, and sends its disable button,
 * close button and back key to the presenter. The presenter answers by calling finish(Boolean) on
 * this activity, which is its own view. The binding attaches to the first child of the content
 * frame, so it is first read only after super.onCreate.
 */
package com.norrino.pros.payment.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityPaymentConfirmDisableBinding
import com.norrino.pros.mvp.PresenterFactory
import kotlin.LazyThreadSafetyMode

class ConfirmDisablePaymentActivity :
    ProsBasePresenterActivity<ConfirmDisablePaymentView, ConfirmDisablePaymentPresenter>(), ConfirmDisablePaymentView {
    /**
     * NONE skips locking, since the binding is read only from onCreate and click callbacks, which
     * run on the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewGroup>(android.R.id.content).getChildAt(0).let(ActivityPaymentConfirmDisableBinding::bind) }

    override fun createPresenter(intent: Intent) = PresenterFactory.getInstance().getConfirmDisablePaymentPresenter()

    override fun getContentViewLayoutId(): Int = R.layout.activity_payment_confirm_disable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.confirmDisablePaymentsDisable.setOnClickListener {
            presenter.onDisableClicked()
        }
        binding.confirmDisablePaymentsClose.setOnClickListener {
            presenter.onCloseClicked()
        }
    }

    /**
     * super is not called, so back acts exactly like the close button and ends with finish(false).
     */
    override fun onBackPressed() {
        presenter.onCloseClicked()
    }

    override fun createView() = this

    /**
     * true ends through the base class's finishOk, false through the plain Activity finish.
     */
    override fun finish(indicateDisable: Boolean) {
        if (indicateDisable)
            finishOk()
        else
            finish()
    }

    companion object {
        /**
         * The intent carries no extras, and createPresenter ignores it.
         */
        fun createIntent(context: Context) = Intent(context, ConfirmDisablePaymentActivity::class.java)
    }
}

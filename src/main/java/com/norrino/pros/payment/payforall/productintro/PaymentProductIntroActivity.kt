/*
 * Shows a full-screen intro page with no title bar or action bar, inside the bottom-navigation
 * container, and keeps the bottom bar visible. The activity acts as its own view and gets its
 * presenter from PresenterFactory. Tapping the get-started button passes control to the
 * presenter's onGetPaidClicked. The inner layout comes from innerContentViewLayoutId, and the
 * binding reads it lazily from the container, so it must not be touched before super.onCreate.
 */
package com.norrino.pros.payment.payforall.productintro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityPayforallProductIntroBinding
import com.norrino.pros.mvp.PresenterFactory

class PaymentProductIntroActivity : ProsBaseBottomNavPresenterActivity<PaymentProductIntroView, PaymentProductIntroPresenter>(), PaymentProductIntroView {

    // Binds to the inner layout placed inside the bottom-nav container
    private val binding: ActivityPayforallProductIntroBinding by lazy(LazyThreadSafetyMode.NONE) {
        val content = findViewById<ViewGroup>(R.id.container)
        // This assumes the inner layout is the container's first child, so the container needs at
        // least one child by the time the binding is first read.
        ActivityPayforallProductIntroBinding.bind(content.getChildAt(0))
    }

    override fun createPresenter(intent: Intent): PaymentProductIntroPresenter = PresenterFactory.getInstance().getPaymentProductIntroPresenter()

    override fun createView(): PaymentProductIntroView = this

    override val innerContentViewLayoutId: Int = R.layout.activity_payforall_product_intro

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and fullscreen flags are set before super.onCreate because
        // requestWindowFeature must run before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        // This is the first read of the lazy binding, and it comes after super.onCreate.
        binding.getStartedButton.setOnClickListener {
            presenter.onGetPaidClicked()
        }

        bottomBar.visibility = View.VISIBLE
    }

    companion object {
        /**
         * This lets Java callers call PaymentProductIntroActivity.createIntent without going
         * through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, PaymentProductIntroActivity::class.java)
    }
}

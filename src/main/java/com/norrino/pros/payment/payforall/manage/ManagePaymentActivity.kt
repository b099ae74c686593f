/*
 * Screen that shows one payment's consumer name, description, message and amount, and lets the
 * user claim or decline it. It builds its presenter from either a parcelled payment or a payment
 * id carried in the intent. The presenter then calls onPaymentLoaded, which fills the views and
 * stores the payment and full name that the navigate methods read later. Button clicks go to the
 * presenter, which calls back into those navigate methods.
 */
package com.norrino.pros.payment.payforall.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityPayForAllManagePaymentBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.bank.EnterBankAccountActivity
import com.norrino.pros.payment.manager.decline_reason.DeclinePaymentReasonActivity
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.utilities.kotlinextensions.centsToDollars
import com.norrino.pros.utilities.kotlinextensions.formatAsUsd

class ManagePaymentActivity : ProsBasePresenterActivity<ManagePaymentView, ManagePaymentPresenter>(),
    ManagePaymentView {

    /**
     * Binds to the first child of the window's content frame, so it must not be touched before the
     * layout is in place; onCreate reaches it only after super.onCreate returns. The lazy is
     * unsynchronized, so access must stay on the main thread.
     */
    private val binding: ActivityPayForAllManagePaymentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPayForAllManagePaymentBinding.bind(
            findViewById<ViewGroup>(
                android.R.id.content
            ).getChildAt(0)
        )
    }

    /**
     * Both are set only in onPaymentLoaded and read by the navigate methods, so calling either
     * navigate method before a payment has loaded throws an uninitialized-property error.
     */
    private lateinit var payment: PaymentV3
    private lateinit var consumerFullName: String

    override fun createView(): ManagePaymentActivity {
        return this
    }

    /**
     * A parcelled payment takes priority. Only when it is absent is the presenter built from the
     * id string, which is null if neither extra was set.
     */
    override fun createPresenter(intent: Intent): ManagePaymentPresenter {
        val payment: PaymentV3? = intent.getParcelableExtra(PAYMENT)
        payment?.let {
            return PresenterFactory.getInstance().getManagePaymentPresenter(it)
        }
        return PresenterFactory.getInstance().getManagePaymentPresenter(paymentId = intent.getStringExtra(PAYMENT_ID))
    }

    override fun getContentViewLayoutId() = R.layout.activity_pay_for_all_manage_payment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.claimPaymentButton.setOnClickListener {
            presenter.onClaimPaymentClicked()
        }
        binding.declinePayment.setOnClickListener {
            presenter.onDeclinePaymentClicked()
        }

        // The toolbar include's root view is cast to Toolbar, so that include must have a Toolbar
        // as its root or this cast fails at startup.
        setSupportActionBar(binding.mainToolbar.root as Toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.manage_payments)
    }

    override fun navigateToAddBank() {
        startActivity(
            EnterBankAccountActivity.createIntent(
                this,
                consumerFullName
            )
        )
        // Finishing removes this screen, so pressing back from bank entry does not return here.
        finish()
    }

    override fun onPaymentLoaded(payment: PaymentV3) {
        // For example, first name "Ana" and last name "Lee" give "Ana Lee". The same string is
        // shown here and passed to bank entry on claim.
        consumerFullName = "${payment.consumerFirstName} ${payment.consumerLastName}"
        binding.consumerName.text = consumerFullName
        binding.description.text = payment.description
        binding.message.text = payment.message
        // totalCost is held in cents and is converted to dollars before being formatted as USD.
        binding.paymentAmount.text = payment.totalCost.centsToDollars.formatAsUsd()
        this.payment = payment
    }

    override fun navigateToDeclinePayment() {
        val extTransId = payment.extTransId
        val projectId = payment.projectId

        // The decline screen needs both ids. If either is missing this throws instead of
        // navigating, and unlike navigateToAddBank this method never finishes the screen.
        if (extTransId == null || projectId == null) {
            throw Exception("The projectId and the ProjectPaymentId cannot be null")
        } else {
            // The amount is passed in cents, narrowed from totalCost with toInt(), together with a
            // fixed status string.
            startActivity(
                DeclinePaymentReasonActivity.createIntent(
                    this,
                    extTransId,
                    projectId,
                    "PRO_DECLINED",
                    amountOfPaymentDenominatedInCents = payment.totalCost.toInt()
                )
            )
        }
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadingDialog(R.string.loading_dialog)
        } else {
            dismissLoadingDialog()
        }
    }


    /**
     * Each builder sets exactly one of the two extras, which matches the two branches in
     * createPresenter.
     */
    companion object {
        private const val PAYMENT_ID = "payment_id"
        private const val PAYMENT = "payment"

        fun createIntent(context: Context, payment: PaymentV3): Intent {
            return Intent(context, ManagePaymentActivity::class.java).putExtra(
                PAYMENT, payment
            )
        }

        fun createIntent(context: Context, paymentUuid: String): Intent {
            return Intent(context, ManagePaymentActivity::class.java).putExtra(
                PAYMENT_ID, paymentUuid
            )
        }
    }
}

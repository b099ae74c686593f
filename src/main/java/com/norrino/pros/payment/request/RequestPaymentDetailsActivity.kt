/*
 * Read-only screen for one payment request's details, shown inside the bottom-navigation shell
 * with an up button. Callers build the launch intent with createIntent, which stores the consumer
 * names, task description, amount in cents and note as extras. createPresenter reads those same
 * keys back and passes them to the presenter factory. The presenter formats the values and calls
 * showRequestInfo, which fills the bound views and hides empty sections.
 */
package com.norrino.pros.payment.request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityPaymentRequestDetailsBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class RequestPaymentDetailsActivity : ProsBaseBottomNavPresenterActivity<RequestPaymentDetailsView, RequestPaymentDetailsPresenter>(), RequestPaymentDetailsView {
    override val innerContentViewLayoutId: Int = R.layout.activity_payment_request_details
    /**
     * The binding attaches to the first child of R.id.container, where the base class places
     * innerContentViewLayoutId. Because it is lazy, the lookup waits until the first use, after
     * the content exists.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPaymentRequestDetailsBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0)) }

    override fun createPresenter(intent: Intent): RequestPaymentDetailsPresenter {
        // Each string extra is force-unwrapped, so an intent missing any of them throws here. A
        // missing amount yields -1 instead of failing.
        return PresenterFactory.getInstance().getRequestPaymentDetailsPresenter(
            intent.getStringExtra(FIRST)!!,
            intent.getStringExtra(LAST)!!,
            intent.getStringExtra(TASK_DESC)!!,
            intent.getLongExtra(AMOUNT, -1),
            intent.getStringExtra(NOTE)!!
        )
    }

    override fun createView() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        // The bottom navigation bar is made visible explicitly on this screen.
        bottomNavBinding.bottomNavBar.visibility = View.VISIBLE
    }

    override fun showRequestInfo(consumerName: String, taskDescription: String, amount: String, note: String) {
        binding.paymentRequestDetailsConsumerName.setText(consumerName)

        // A blank description hides the field, but its text is still set.
        binding.paymentRequestDetailsTaskDescription.visibleIf(taskDescription.isNotBlank())
        binding.paymentRequestDetailsTaskDescription.setText(taskDescription)
        binding.paymentRequestDetailsAmount.setText(amount)

        // The note header and body share one condition, so the header never appears without a
        // note.
        binding.paymentRequestDetailsNoteHeader.visibleIf(note.isNotBlank())
        binding.paymentRequestDetailsNote.visibleIf(note.isNotBlank())
        binding.paymentRequestDetailsNote.setText(note)
    }

    companion object {
        private const val FIRST = "firstName"
        private const val LAST = "lastName"
        private const val TASK_DESC = "taskDescription"
        private const val AMOUNT = "amount"
        private const val NOTE = "note"

        /**
         * These keys must match the ones read in createPresenter. The amount is passed in cents,
         * not as formatted text.
         */
        fun createIntent(context: Context, consumerFirstName: String, consumerLastName: String,
                         taskDescription: String, amountCents: Long, note: String) : Intent {
            return Intent(context, RequestPaymentDetailsActivity::class.java)
                .putExtra(FIRST, consumerFirstName)
                .putExtra(LAST, consumerLastName)
                .putExtra(TASK_DESC, taskDescription)
                .putExtra(AMOUNT, amountCents)
                .putExtra(NOTE, note)
        }
    }
}

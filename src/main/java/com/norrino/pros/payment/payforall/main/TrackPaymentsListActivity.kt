/*
 * Shows a list of pay-for-all payments built from a payment history and a display type passed in
 * the launching intent, leaving list decisions to a presenter. createIntent packs the two extras,
 * and createPresenter unpacks them and hands them, with resource and phone providers, to the
 * presenter factory. The presenter calls setUpList to fill the recycler view. Item taps from the
 * adapter pass through this activity to the presenter, which may open ManagePaymentActivity or
 * show one of two error dialogs.
 */
package com.norrino.pros.payment.payforall.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityPayforallTrackPaymentsListBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory
import com.norrino.pros.payment.payforall.manage.ManagePaymentActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.toTitleCase

class TrackPaymentsListActivity : ProsBaseBottomNavPresenterActivity<TrackPaymentsListView, TrackPaymentsListPresenter>(), TrackPaymentsListView,
    TrackPaymentsListRecyclerViewAdapter.Callbacks {

    // The inner content layout is inflated as the first child of the base activity's container
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPayforallTrackPaymentsListBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    override val innerContentViewLayoutId: Int = R.layout.activity_payforall_track_payments_list

    override fun createPresenter(intent: Intent): TrackPaymentsListPresenter {
        // The !! throws if the history extra is absent, so the activity must be started with an
        // intent from createIntent.
        val history: HAPayForAllPaymentHistory = intent.extras?.getParcelable(EXTRA_HISTORY)!!
        val displayTypeValue: Any? = intent.extras?.get(EXTRA_DISPLAY_TYPE)
        // The unchecked cast throws when the extra is missing or holds another type, rather than
        // falling back to a default display type.
        val displayType: DisplayType = displayTypeValue as DisplayType

        return PresenterFactory.getInstance().getTrackPaymentsListPresenter(
            history,
            displayType,
            ContextResourceProvider(this@TrackPaymentsListActivity),
            PhoneProvider.DefaultPhoneProvider(this@TrackPaymentsListActivity)
        )
    }

    override fun createView(): TrackPaymentsListView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // This return leaves the function directly, reporting the home press as handled.
                return true
            }
            else -> { super.onOptionsItemSelected(item) }
        }
    }

    /**
     * Each call builds a fresh adapter over the given payments, so the shown list is replaced, not
     * appended to. The lambda passed to the adapter sends load-more requests back to the
     * presenter, which then calls this method again with the larger list.
     */
    override fun setUpList(payments: List<TrackPaymentsListRecyclerViewAdapter.TrackPaymentsListItem>, titleResId: Int, showLoadMore: Boolean) {
        title = getString(titleResId).toTitleCase()
        binding.trackPaymentsRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.trackPaymentsRecyclerview.adapter = TrackPaymentsListRecyclerViewAdapter(payments, this, { presenter.loadMore() })
        binding.trackPaymentsRecyclerview.adapter?.notifyDataSetChanged()
    }

    override fun clickOnFailedPaymentItem() {
        presenter.failedPaymentClicked()
    }

    override fun clickOnUnclaimedPaymentItem(paymentId: String?) {
        presenter.unclaimedPaymentClicked(paymentId)
    }

    override fun navigateToManagePayment(paymentId: String) {
        startActivity(ManagePaymentActivity.createIntent(this, paymentId))
    }

    companion object {
        private const val EXTRA_HISTORY = "EXTRA_HISTORY"
        private const val EXTRA_DISPLAY_TYPE = "EXTRA_DISPLAY_TYPE"

        @JvmStatic
        fun createIntent(context: Context, history: HAPayForAllPaymentHistory, displayType: DisplayType): Intent {
            return Intent(context, TrackPaymentsListActivity::class.java)
                    .putExtra(EXTRA_HISTORY, history)
                    .putExtra(EXTRA_DISPLAY_TYPE, displayType)
        }
    }

    /**
     * Kotlin enums are Serializable, which is how putExtra stores the value and how
     * createPresenter reads it back with get.
     */
    enum class DisplayType {
        RequestsSent,
        PaymentsReceived,
        Transferring,
        Unclaimed
    }

    /**
     * The OK button has no listener and only dismisses the dialog, while the Call button runs the
     * action supplied by the presenter.
     */
    override fun showPaymentFailedDialog(action: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle(R.string.payment_fail)
                .setMessage(R.string.payment_fail_message)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.call) { _, _ -> action() }
                .show()
    }

    /**
     * Uses the same button layout as the payment-failed dialog, with only the title and message
     * differing.
     */
    override fun showPaymentIdNotFoundDialog(action: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle(R.string.unclaimed_payments_title_error)
                .setMessage(R.string.unclaimed_payments_message_error)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.call) { _, _ -> action() }
                .show()
    }
}

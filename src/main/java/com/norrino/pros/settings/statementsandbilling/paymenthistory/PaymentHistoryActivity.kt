/*
 * Shows payment records in a list inside the bottom-navigation base activity and acts as the view
 * for the presenter built in getBottomNavigationPresenter. onCreate logs a screen metric and gives
 * the list its layout manager. The presenter then drives the screen through the PaymentHistoryView
 * callbacks. It sets a fresh adapter when records arrive, hides the list for the empty state, or
 * shows an error dialog that closes the screen.
 */
package com.norrino.pros.settings.statementsandbilling.paymenthistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.databinding.ActivityPaymentHistoryBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.settings.analytics.SettingsScreen
import com.norrino.pros.settings.statementsandbilling.paymenthistory.adapter.NewPaymentHistoryRecyclerViewAdapter
import com.norrino.pros.settings.statementsandbilling.paymenthistory.model.PaymentRecord
import com.norrino.pros.spinfomanager.SpInfoManager
import kotlin.LazyThreadSafetyMode

class PaymentHistoryActivity : BaseBottomBarNavigationActivity<PaymentHistoryViewPresenter>(), PaymentHistoryView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, PaymentHistoryActivity::class.java)
        }
    }

    // The layout is inflated into the base activity's container, so bind its first child.
    private val binding: ActivityPaymentHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentHistoryBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    override fun getContainerView(): Int {
        return R.layout.activity_payment_history
    }

    override fun getMenuItemId(): Int {
        return R.id.action_place_holder;
    }

    /**
     * The presenter gets this activity as its view and the SpInfoManager singleton as its data
     * source.
     */
    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): PaymentHistoryViewPresenter {
        return PresenterFactory.getInstance().createNewPaymentHistoryViewPresenter(
            this,
            SpInfoManager.getInstance()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the metric tagged with the entity id on every onCreate, so it is logged again if
        // the activity is recreated.
        ManagerFactory.getInstance().segmentAnalyticsLogger.log(
            SettingsScreen(AnalyticsScreenLocation.BILLING_INFORMATION_PAYMENT_HISTORY)
                .getScreenMetric(ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId)
        )
        // The layout manager is set once here; onDataLoaded only swaps adapters.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        showUpButton()
    }

    override fun showNewProgressDialog(){
        super.showNewProgressDialog(R.string.loading_dialog)
    }

    override fun showDataLoadErrorDialog(){
        // The lambda passed with the dialog finishes the activity, so a failed load closes the
        // screen rather than offering a retry.
        super.showErrorDialog(R.string.payment_history_error_title, R.string.payment_history_error_message) { finish() }
   }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item, which is the up arrow, behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDataLoaded(paymentRecords: List<PaymentRecord>) {
        // Each call builds a new adapter, replacing any earlier list instead of appending to it.
        binding.recyclerView.adapter = NewPaymentHistoryRecyclerViewAdapter(paymentRecords)
    }

    override fun showEmptyState() {
        // Only visibility changes; the list keeps whatever adapter it already had.
        binding.recyclerView.visibility = View.GONE
        binding.emptyTextView.visibility = View.VISIBLE
    }
}
